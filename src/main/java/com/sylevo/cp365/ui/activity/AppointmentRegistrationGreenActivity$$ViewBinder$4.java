/*
 * Click listener that keeps references to the activity and its $$ViewBinder. It forwards a click
 * to the doctor picker, and its ButterKnife debouncing base ignores rapid repeat clicks.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AppointmentRegistrationGreenActivity$$ViewBinder$4 extends DebouncingOnClickListener {
    final AppointmentRegistrationGreenActivity$$ViewBinder binder;
    final AppointmentRegistrationGreenActivity activity;

    AppointmentRegistrationGreenActivity$$ViewBinder$4(AppointmentRegistrationGreenActivity$$ViewBinder binder, AppointmentRegistrationGreenActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The picker is refused with a toast until a department is set in the order.
        this.activity.jumpChooseDoctor();
    }
}
