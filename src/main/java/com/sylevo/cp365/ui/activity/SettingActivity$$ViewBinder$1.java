/*
 * Debounced click listener that the settings binder attaches to the change-password row.
 * DebouncingOnClickListener passes accepted taps to doClick, which calls the activity's
 * clickFixPWD.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingActivity$$ViewBinder$1 extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    final SettingActivity activity;

    SettingActivity$$ViewBinder$1(SettingActivity$$ViewBinder binder, SettingActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickFixPWD();
    }
}
