package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.sylevo.o2o.mingyi_guahao.demander.R;

/**
 * Shown to a user who is not yet verified; the button opens the real-name form.
 */
public class TrueNameCheckNoticeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_true_neme_check_notice);
        setTitle("实名认证");
        findViewById(R.id.truename_notice_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(TrueNameCheckActivity.class);
                finish();
            }
        });
    }
}
