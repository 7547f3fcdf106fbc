/*
 * Error callback built with a context that hands the throwable to ErrorAction unchanged; unlike
 * $6, it does not call the activity's onRequestError.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class AppointmentRegistrationGreenActivity$14 extends ErrorAction {
    final AppointmentRegistrationGreenActivity outer;

    AppointmentRegistrationGreenActivity$14(AppointmentRegistrationGreenActivity appointmentRegistrationGreenActivity, Context context) {
        super(context);
        this.outer = appointmentRegistrationGreenActivity;
    }

    public final void handleError(Throwable th) {
        super.handleError(th);
    }
}
