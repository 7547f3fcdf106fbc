/*
 * Failure handler that runs ErrorAction's default handling and then dismisses the progress dialog,
 * mirroring what $25 does when a reply arrives.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class OrderDetailActivity$26 extends ErrorAction {
    final OrderDetailActivity activity;

    OrderDetailActivity$26(final OrderDetailActivity activity,
            final Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void handleError(final Throwable throwable) {
        super.handleError(throwable);
        this.activity.dismissProgressDialog();
    }
}
