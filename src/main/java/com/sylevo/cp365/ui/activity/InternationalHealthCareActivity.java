/*
 * Supplies BaseServiceListActivity with the title 海外医疗 and MGHospitalOutSideServiceActivity as its
 * booking class.
 */
package com.sylevo.cp365.ui.activity;

/** 海外医疗: service list of Home category 010. */
public class InternationalHealthCareActivity extends BaseServiceListActivity {
    @Override
    protected String pageTitle() {
        return "海外医疗";
    }

    @Override
    protected Class<?> bookingClass() {
        return MGHospitalOutSideServiceActivity.class;
    }
}
