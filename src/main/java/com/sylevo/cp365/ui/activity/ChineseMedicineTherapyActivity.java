/*
 * Fills in the shared service list with the 中医理疗 title, AppointmentChineseMedicineTherapy as
 * booking form and its own layout instead of the default one.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.o2o.mingyi_guahao.demander.R;

/** 中医理疗: service list of Home category 001. */
public class ChineseMedicineTherapyActivity extends BaseServiceListActivity {
    @Override
    protected String pageTitle() {
        return "中医理疗";
    }

    @Override
    protected Class<?> bookingClass() {
        return AppointmentChineseMedicineTherapy.class;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_chinese_medicine_therapy;
    }
}
