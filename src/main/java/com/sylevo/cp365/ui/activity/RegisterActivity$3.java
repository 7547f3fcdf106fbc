/*
 * Error handler for the getVetifycode request. After the base ErrorAction handling, it re-enables
 * the code button and closes the progress dialog so the user can retry.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class RegisterActivity$3 extends ErrorAction {
    final RegisterActivity activity;

    RegisterActivity$3(RegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public final void handleError(Throwable error) {
        super.handleError(error);
        activity.registerGetconfirmcode.setEnabled(true);
        activity.dismissProgressDialog();
    }

    /**
     * Casts the emitted object to Throwable and routes it through handleError above, so the extra
     * steps also run on this path.
     */
    public void call(Object o) {
        this.handleError((Throwable) o);
    }
}
