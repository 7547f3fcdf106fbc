/*
 * Dialog listener that sends the confirm-service request for the activity's orderId, with $1$1
 * handling the reply and $1$2 handling failures. The clicked button index is never checked, so any
 * button of the dialog sends the request.
 */
package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;

class OrderDetailActivity$1 implements
        android.content.DialogInterface.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailActivity$1(final OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.subscribeWithErrorHandler(this.activity.appClient.confirmService(this.activity.orderId), new OrderDetailActivity$1$1(this), new OrderDetailActivity$1$2(this, this.activity));
    }
}
