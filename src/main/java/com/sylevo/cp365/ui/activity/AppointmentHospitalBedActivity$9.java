/*
 * Rx callback for the hospital-bed appointment screen: it reads a SaveSubcribeData response and
 * either opens the registration order screen with the returned order id or shows the response
 * message as a toast.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.SaveSubcribeData;
import com.sylevo.cp365.util.CaiboSetting;

import rx.functions.Action1;

class AppointmentHospitalBedActivity$9 implements Action1<Object> {
    final AppointmentHospitalBedActivity hospitalBedActivity;

    AppointmentHospitalBedActivity$9(AppointmentHospitalBedActivity activity) {
        this.hospitalBedActivity = activity;
    }

    @Override
    public void call(Object obj) {
        // The cast fails with ClassCastException if the emitted object is another type.
        SaveSubcribeData result = (SaveSubcribeData) obj;
        if (result.getCode().equals("0000")) {
            Intent intent = new Intent(this.hospitalBedActivity.getApplicationContext(), MGRegistrationOrderActivity.class);
            // The order screen gets the order id under the key "orderid".
            intent.putExtra("orderid", result.getData().getOrderId());
            this.hospitalBedActivity.startActivity(intent);
            CaiboSetting.putBoolean(CaiboApp.getInstance(), "IsShowDealingNum", true);
            return;
        }
        // Reached for any code other than "0000".
        this.hospitalBedActivity.showToast(result.getMessage());
    }
}
