/*
 * Supplies the two hooks of the shared service-list screen: its title text and the activity class
 * returned by bookingClass.
 */
package com.sylevo.cp365.ui.activity;

/** 催乳师: service list of Home category 009. */
public class ProlactinWorkerActivity extends BaseServiceListActivity {
    @Override
    protected String pageTitle() {
        return "催乳师";
    }

    @Override
    protected Class<?> bookingClass() {
        return HugongOrderActivity.class;
    }
}
