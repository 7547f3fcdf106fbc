/*
 * Supplies BaseServiceListActivity with the title 打针输液 and InfusionActivity as its booking class.
 */
package com.sylevo.cp365.ui.activity;

/** 打针输液: service list of Home category 002. */
public class InjectionInfusionActivity extends BaseServiceListActivity {
    @Override
    protected String pageTitle() {
        return "打针输液";
    }

    @Override
    protected Class<?> bookingClass() {
        return InfusionActivity.class;
    }
}
