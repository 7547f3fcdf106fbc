/*
 * Error callback for the save request made in $13, built with the activity's context; handleError
 * passes the throwable on to ErrorAction with nothing added.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class AppointmentRegistrationGreenActivity$13$2 extends ErrorAction {
    final AppointmentRegistrationGreenActivity$13 outer;

    AppointmentRegistrationGreenActivity$13$2(AppointmentRegistrationGreenActivity$13 appointmentRegistrationGreenActivity$13, Context context) {
        super(context);
        this.outer = appointmentRegistrationGreenActivity$13;
    }

    public final void handleError(Throwable th) {
        super.handleError(th);
    }
}
