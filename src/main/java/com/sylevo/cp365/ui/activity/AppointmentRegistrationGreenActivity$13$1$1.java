/*
 * Positive-button handler for the dialog shown after a successful save. It opens
 * MGRegistrationOrderGreenActivity with the order id from the save response and a "formappoint"
 * extra of "1", then stores IsShowDealingNum as true in settings.
 */
package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.SaveSubcribeData;
import com.sylevo.cp365.util.CaiboSetting;

class AppointmentRegistrationGreenActivity$13$1$1 implements DialogInterface.OnClickListener {
    final SaveSubcribeData subscribeData;
    final AppointmentRegistrationGreenActivity$13$1 outer;

    AppointmentRegistrationGreenActivity$13$1$1(AppointmentRegistrationGreenActivity$13$1 appointmentRegistrationGreenActivity$13$1, SaveSubcribeData saveSubcribeData) {
        this.outer = appointmentRegistrationGreenActivity$13$1;
        this.subscribeData = saveSubcribeData;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        // The activity is reached through outer.outer, going from $13$1 to $13 to the activity,
        // and the intent is built from its application context.
        Intent intent = new Intent(this.outer.outer.activity.getApplicationContext(), MGRegistrationOrderGreenActivity.class);
        intent.putExtra("orderid", this.subscribeData.getData().getOrderId());
        intent.putExtra("formappoint", "1");
        this.outer.outer.activity.startActivity(intent);
        // The flag is written only after startActivity has been called, and only on this button.
        CaiboSetting.putBoolean(CaiboApp.getInstance(), "IsShowDealingNum", true);
    }
}
