/*
 * Failure handler that only runs ErrorAction's default handling, unlike $13 and $26, which also
 * dismiss the progress dialog.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class OrderDetailActivity$5 extends ErrorAction {
    final OrderDetailActivity activity;

    OrderDetailActivity$5(final OrderDetailActivity activity,
            final Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void handleError(final Throwable throwable) {
        super.handleError(throwable);
    }
}
