/*
 * Supplies BaseServiceListActivity with the 月嫂 page title and HugongOrderActivity as the booking
 * screen.
 */
package com.sylevo.cp365.ui.activity;

/** 月嫂: service list of Home category 008. */
public class MaternalServiceActivity extends BaseServiceListActivity {
    @Override
    protected String pageTitle() {
        return "月嫂";
    }

    @Override
    protected Class<?> bookingClass() {
        return HugongOrderActivity.class;
    }
}
