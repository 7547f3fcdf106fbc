/*
 * Handles the save response. When the code is "0000" it shows a notice dialog telling the user
 * that staff will check the submitted details and contact them. Its confirm button is handled by
 * $13$1$1, which gets this response. Any other code shows the response message as a toast.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.app.AlertDialog;

import com.sylevo.cp365.caibodata.SaveSubcribeData;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import rx.functions.Action1;

class AppointmentRegistrationGreenActivity$13$1 implements Action1 {
    final AppointmentRegistrationGreenActivity$13 outer;

    AppointmentRegistrationGreenActivity$13$1(AppointmentRegistrationGreenActivity$13 appointmentRegistrationGreenActivity$13) {
        this.outer = appointmentRegistrationGreenActivity$13;
    }

    public void call(Object obj) {
        SaveSubcribeData saveSubcribeData = (SaveSubcribeData) obj;
        if (saveSubcribeData.getCode().equals("0000")) {
            new AlertDialog.Builder(this.outer.activity).setTitle("提示").setMessage("提交成功后，工作人员会及时核对您提交的资料，核对无误后将在第一时间联系您，请耐心等待。").setPositiveButton(R.string.common_confirm, new AppointmentRegistrationGreenActivity$13$1$1(this, saveSubcribeData)).show();
            // The return stops the toast from also showing once the dialog is up.
            return;
        }
        this.outer.activity.showToast(saveSubcribeData.getMessage());
    }
}
