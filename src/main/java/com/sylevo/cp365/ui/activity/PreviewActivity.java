/*
 * Shows one image full screen. Callers build the launch intent with createIntent, which stores the
 * URL under the "imageurl" extra. onCreate reads that extra back and loads the image into a
 * PhotoView through GlideUtil, passing a default drawable.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import uk.co.senab.photoview.PhotoView;

public class PreviewActivity extends BaseActivity {

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, PreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("imageurl", url);
        intent.putExtras(bundle);
        return intent;
    }

    PhotoView photoView;
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview_layout);
        photoView = (PhotoView) findViewById(R.id.preview_photoview);
        // Extras are present when the activity is started through createIntent. An empty or null
        // URL skips loading and leaves the PhotoView without an image.
        imageUrl = getIntent().getExtras().getString("imageurl");
        if (!StringUtil.isEmpty((Object) imageUrl)) {
            GlideUtil.loadImage(this, imageUrl, photoView, R.drawable.background_default_pic);
        }
    }
}
