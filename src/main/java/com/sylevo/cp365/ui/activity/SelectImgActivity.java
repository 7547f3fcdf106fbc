/*
 * Hosts an image-picking fragment and hands its result back to the caller. onCreate reads the
 * selection type (-1 when absent) and the original-image flag, builds the fragment and places it
 * in the frame. onActivityResult passes any returned intent on as this activity's own result and
 * closes only on RESULT_OK.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.ui.fragment.BucketImageFragment;
import com.sylevo.cp365.util.MediaChooserUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

public class SelectImgActivity extends BaseActivity {
    @Bind(R.id.frameLayout)
    FrameLayout frameLayout;
    private BucketImageFragment bucketFragment;
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data is ignored and the screen stays open; other result codes are
        // passed on without finishing.
        if (data != null) {
            data.getExtras();
            setResult(resultCode, data);
            if (resultCode == Activity.RESULT_OK) {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_img_activity_layout);
        ButterKnife.bind(this);
        int objType = getIntent().getIntExtra(MediaChooserUtil.KEY_SELECT_TYPE, -1);
        boolean isNeedOriginal = getIntent().getBooleanExtra("isNeedOriginal", false);
        // The field is null on every new instance, so each onCreate builds a fresh fragment with
        // the current extras.
        if (bucketFragment == null){
            bucketFragment = BucketImageFragment.newInstance(objType);
            bucketFragment.setNeedOriginal(isNeedOriginal);
        }
        // replace swaps out whatever the frame already holds, so only this fragment is shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, bucketFragment).commit();
    }
}
