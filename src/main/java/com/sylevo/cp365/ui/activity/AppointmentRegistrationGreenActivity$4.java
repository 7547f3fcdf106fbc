/*
 * Result callback for tipDialog. A result of 0 stores isDialog as true in settings and dismisses
 * the dialog. A result of -1 only dismisses it, and any other value leaves it open. It returns
 * false in every case.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.util.CaiboSetting;

class AppointmentRegistrationGreenActivity$4 implements IRespCallBack {
    final AppointmentRegistrationGreenActivity activity;

    AppointmentRegistrationGreenActivity$4(AppointmentRegistrationGreenActivity appointmentRegistrationGreenActivity) {
        this.activity = appointmentRegistrationGreenActivity;
    }

    public final boolean onDialogResult(int i) {
        if (i == 0) {
            CaiboSetting.putBoolean(this.activity.context, "isDialog", true);
            this.activity.tipDialog.dismiss();
        } else if (i == -1) {
            this.activity.tipDialog.dismiss();
        }
        return false;
    }
}
