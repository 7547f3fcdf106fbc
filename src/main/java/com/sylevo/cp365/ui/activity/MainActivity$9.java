/*
 * Error handler for the version check. Both entry points pass the throwable to the shared
 * ErrorAction handling and add nothing of their own, so after a failed check the update badge
 * stays as onCreate set it.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class MainActivity$9 extends ErrorAction {
    final MainActivity activity;

    MainActivity$9(MainActivity activity, Context handleErrorContext) {
        super(handleErrorContext);
        this.activity = activity;
    }

    @Override
    public final void handleError(Throwable throwable) {
        super.handleError(throwable);
    }

    @Override
    public void call(Object obj) {
        super.handleError((Throwable) obj);
    }
}
