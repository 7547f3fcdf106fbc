/*
 * Handles a failed confirm-service request. It runs ErrorAction's default handling, then calls
 * onConfirmServiceFailed, so the activity reacts the same way as it does to a non-"0000" reply.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class OrderDetailActivity$1$2 extends ErrorAction {
    final OrderDetailActivity$1 listener;

    OrderDetailActivity$1$2(final OrderDetailActivity$1 listener, final Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    public final void handleError(Throwable throwable) {
        super.handleError(throwable);
        this.listener.activity.onConfirmServiceFailed();
    }
}
