/*
 * Debounced click listener that the settings binder attaches to the clear-cache row.
 * DebouncingOnClickListener passes accepted taps to doClick, which calls the activity's
 * clickCache.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingActivity$$ViewBinder$2 extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    final SettingActivity activity;

    SettingActivity$$ViewBinder$2(SettingActivity$$ViewBinder binder, SettingActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickCache();
    }
}
