/*
 * Chronic follow-up form with role 001 and service 002 as defaults. checkForm runs the shared
 * patient, time and address checks first, then requires a non-blank condition description, so a
 * description of only spaces is refused.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.sylevo.o2o.mingyi_guahao.demander.R;

/**
 * 慢病回访预约: a doctor visits a chronic patient at home; the condition must be described.
 */
public class AppointmentMessageActivity extends AppointmentFormActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initForm(R.layout.activity_appointment_message, "001", "002", "慢病回访");
    }

    @Override
    boolean checkForm() {
        if (!super.checkForm()) {
            return false;
        }
        if (TextUtils.isEmpty(descriptionEt.getText().toString().trim())) {
            showToast("请描述病情");
            return false;
        }
        return true;
    }
}
