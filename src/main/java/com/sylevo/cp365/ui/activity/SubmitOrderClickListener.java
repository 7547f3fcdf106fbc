/*
 * Debounced click listener created with the MGHospitalOutSideServiceActivity binder and activity;
 * each click it accepts calls onMakeOrder on the activity.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitOrderClickListener extends DebouncingOnClickListener {
    final MGHospitalOutSideServiceActivity$$ViewBinder binder;
    final MGHospitalOutSideServiceActivity activity;

    SubmitOrderClickListener(MGHospitalOutSideServiceActivity$$ViewBinder binder, MGHospitalOutSideServiceActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onMakeOrder();
    }
}
