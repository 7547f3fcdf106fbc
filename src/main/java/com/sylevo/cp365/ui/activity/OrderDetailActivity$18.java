/*
 * Dialog listener that always cancels the current order for the current user with flag "0". The
 * reply goes to $18$1 and failures go to a default ErrorAction. Unlike $17, it has no type switch.
 */
package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;

import com.sylevo.cp365.network.ErrorAction;

class OrderDetailActivity$18 implements
        android.content.DialogInterface.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailActivity$18(final OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface,
            final int n) {
        this.activity.subscribeWithErrorHandler(this.activity.appClient.cancelOrder(
                this.activity.orderId, this.activity.currentUserId, "0"),
                new OrderDetailActivity$18$1(this),
                new ErrorAction(this.activity));
    }
}
