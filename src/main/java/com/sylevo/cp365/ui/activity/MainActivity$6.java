/*
 * Handles the order detail response requested by loadOrderDetail and picks which order screen to
 * open from the role type in the response data. The progress dialog opened by loadOrderDetail is
 * dismissed first, whatever the outcome. Every screen opened here receives the order id under the
 * "orderid" extra.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;

import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;

import rx.functions.Action1;

class MainActivity$6 implements Action1<MakeAppointmentDetailData> {
    final String orderId;
    final MainActivity activity;

    MainActivity$6(MainActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void call(MakeAppointmentDetailData makeAppointmentDetailData) {
        this.activity.dismissProgressDialog();
        // A code other than "0000" shows the server message as a toast instead of navigating. A
        // role type that matches none of the listed codes opens nothing.
        if (makeAppointmentDetailData.getCode().equals("0000")) {
            String roleType = makeAppointmentDetailData.getData().getRoleType();
            if (roleType.equals("003")) {
                Intent intent = new Intent(this.activity.getApplicationContext(), MGRegistrationOrderActivity.class);
                intent.putExtra("orderid", this.orderId);
                this.activity.startActivity(intent);
            } else if (roleType.equals("001")) {
                Intent intent = new Intent(this.activity, OrderDetailActivity.class);
                intent.putExtra("orderid", this.orderId);
                this.activity.startActivity(intent);
            } else if (roleType.equals("002")) {
                Intent intent = new Intent(this.activity, OrderDetailActivity.class);
                intent.putExtra("orderid", this.orderId);
                this.activity.startActivity(intent);
            } else if (roleType.equals("004") || roleType.equals("005")) {
                Intent intent = new Intent(this.activity, HyOrderActivity.class);
                intent.putExtra("orderid", this.orderId);
                this.activity.startActivity(intent);
            } else if (roleType.equals("006")) {
                Intent intent = new Intent(this.activity, OrderDetailActivity.class);
                intent.putExtra("orderid", this.orderId);
                this.activity.startActivity(intent);
            }
        } else {
            this.activity.showToast(makeAppointmentDetailData.getMessage());
        }
    }
}
