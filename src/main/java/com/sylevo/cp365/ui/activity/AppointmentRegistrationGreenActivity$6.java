/*
 * Error callback that runs ErrorAction's handling first and then calls the activity's
 * onRequestError, so the screen reacts after the base handling.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class AppointmentRegistrationGreenActivity$6 extends ErrorAction {
    final AppointmentRegistrationGreenActivity outer;

    AppointmentRegistrationGreenActivity$6(AppointmentRegistrationGreenActivity appointmentRegistrationGreenActivity, Context context) {
        super(context);
        this.outer = appointmentRegistrationGreenActivity;
    }

    public final void handleError(Throwable th) {
        super.handleError(th);
        this.outer.onRequestError();
    }
}
