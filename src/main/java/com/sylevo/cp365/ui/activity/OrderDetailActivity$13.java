/*
 * Handles a failed reward request. It runs ErrorAction's default handling, then dismisses the
 * progress dialog, which $12 would otherwise close when a reply arrives.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class OrderDetailActivity$13 extends ErrorAction {
    final OrderDetailActivity activity;

    OrderDetailActivity$13(final OrderDetailActivity activity,
            final Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void handleError(Throwable throwable) {
        super.handleError(throwable);
        this.activity.dismissProgressDialog();
    }
}
