/*
 * Failure handler whose handleError never calls super, so ErrorAction's default handling is
 * bypassed and a failed request produces no toast or other effect.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class OrderDetailActivity$24 extends ErrorAction {
    final OrderDetailActivity activity;

    OrderDetailActivity$24(final OrderDetailActivity activity,
            final Context context) {
        super(context);
        this.activity = activity;
    }

    // errors are ignored here
    @Override
    public final void handleError(final Throwable throwable) {
    }
}
