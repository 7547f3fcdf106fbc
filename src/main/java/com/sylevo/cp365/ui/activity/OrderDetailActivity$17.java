/*
 * Dialog listener whose action depends on the type it was built with. Type 1 sends a door request
 * for the order and current user, with $17$1 handling the reply; any other value cancels the
 * order, with $17$2 handling the reply. Failures in both cases go to a plain ErrorAction.
 */
package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;

import com.sylevo.cp365.network.ErrorAction;

class OrderDetailActivity$17 implements
        android.content.DialogInterface.OnClickListener {
    final OrderDetailActivity activity;
    final int type;

    OrderDetailActivity$17(final OrderDetailActivity activity, final int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        // type 1 confirms the visit and opens the evaluation, otherwise the order is cancelled
        if (this.type == 1) {
            this.activity.subscribeWithErrorHandler(this.activity.appClient.door(this.activity.orderId,
                    this.activity.currentUserId), new OrderDetailActivity$17$1(this),
                    new ErrorAction(this.activity));
        } else {
            // The third argument to cancelOrder is always "0" here, the same value $18 sends.
            this.activity.subscribeWithErrorHandler(this.activity.appClient.cancelOrder(this.activity.orderId,
                    this.activity.currentUserId, "0"), new OrderDetailActivity$17$2(
                    this), new ErrorAction(this.activity));
        }
    }
}
