/*
 * Error handler for the pending-order count request: it runs the shared ErrorAction handling with
 * the given context, then hides ll_message so no stale count stays visible.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.view.View;

import com.sylevo.cp365.network.ErrorAction;

class MainActivity$11 extends ErrorAction {
    final MainActivity activity;

    MainActivity$11(MainActivity activity, Context handleErrorContext) {
        super(handleErrorContext);
        this.activity = activity;
    }

    @Override
    public final void handleError(Throwable throwable) {
        super.handleError(throwable);
        this.activity.ll_message.setVisibility(View.GONE);
    }

    @Override
    public void call(Object obj) {
        handleError((Throwable) obj);
    }
}
