/*
 * Click listener that dismisses the activity's popupWindow when one is set; if popupWindow is
 * null, the click does nothing.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

class AppointmentRegistrationGreenActivity$10 implements View.OnClickListener {
    final AppointmentRegistrationGreenActivity activity;

    AppointmentRegistrationGreenActivity$10(AppointmentRegistrationGreenActivity appointmentRegistrationGreenActivity) {
        this.activity = appointmentRegistrationGreenActivity;
    }

    public void onClick(View view) {
        if (this.activity.popupWindow != null) {
            this.activity.popupWindow.dismiss();
        }
    }
}
