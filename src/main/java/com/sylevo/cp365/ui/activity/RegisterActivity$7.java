/*
 * Error handler for the registration request; after the base ErrorAction handling it closes the
 * progress dialog that onRegister opened, so the form is usable again.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class RegisterActivity$7 extends ErrorAction {
    final RegisterActivity activity;

    RegisterActivity$7(RegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public final void handleError(Throwable error) {
        super.handleError(error);
        activity.dismissProgressDialog();
    }

    public void call(Object o) {
        this.handleError((Throwable) o);
    }
}
