/*
 * Click listener that dismisses popupWindow when one is set; unlike $10, it also copies
 * pendingSelection into confirmedSelection.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

class AppointmentRegistrationGreenActivity$9 implements View.OnClickListener {
    final AppointmentRegistrationGreenActivity activity;

    AppointmentRegistrationGreenActivity$9(AppointmentRegistrationGreenActivity appointmentRegistrationGreenActivity) {
        this.activity = appointmentRegistrationGreenActivity;
    }

    public void onClick(View view) {
        // When popupWindow is null, the selection is not confirmed either, because the copy sits
        // inside this check.
        if (this.activity.popupWindow != null) {
            this.activity.popupWindow.dismiss();
            // confirm: the pending choice becomes the selected one
            this.activity.confirmedSelection = this.activity.pendingSelection;
        }
    }
}
