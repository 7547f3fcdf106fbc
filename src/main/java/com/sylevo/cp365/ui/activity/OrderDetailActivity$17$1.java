/*
 * Handles the reply to the door request sent by $17. On code "0000" it opens EvaluationActivity
 * with the doctor and order details packed into a Bundle; any other code toasts the server
 * message.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.sylevo.cp365.caibodata.Door;

import rx.functions.Action1;

class OrderDetailActivity$17$1 implements Action1<Door> {
    final OrderDetailActivity$17 listener;

    OrderDetailActivity$17$1(final OrderDetailActivity$17 listener) {
        this.listener = listener;
    }

    @Override
    public void call(final Door door) {
        if (door.getCode().equals("0000")) {
            final Intent intent = new Intent(this.listener.activity,
                    EvaluationActivity.class);
            final Bundle bundle = new Bundle();
            // Every value is read from the activity's fields at the moment the reply arrives, not
            // when the request was sent.
            bundle.putString("userId", this.listener.activity.doctorUserId);
            bundle.putString("orderId", this.listener.activity.orderId);
            bundle.putString("headUrl", this.listener.activity.headUrl);
            bundle.putString("userName", this.listener.activity.userName);
            bundle.putString("hospitalName", this.listener.activity.hospitalName);
            bundle.putString("title", this.listener.activity.title);
            bundle.putString("departmentName", this.listener.activity.departmentName);
            // Both type and coupons_bl are fixed strings, "1" and "true", not typed extras, so the
            // receiver has to read them with getString.
            bundle.putString("type", "1");
            bundle.putString("roleType", this.listener.activity.roleType);
            bundle.putString("experience", this.listener.activity.experience);
            bundle.putString("nativePlace", this.listener.activity.nativePlace);
            bundle.putString("coupons_bl", "true");
            // The whole bundle is nested under the single extra key "friendInfo", so the receiver
            // must unpack that key first.
            intent.putExtra("friendInfo", bundle);
            this.listener.activity.startActivity(intent);
        } else {
            this.listener.activity.showToast(door.getMessage());
        }

    }
}
