/*
 * Error handler for the getYuyinCode request; it only applies the base ErrorAction handling, since
 * that path opens no progress dialog and never disables a button.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class RegisterActivity$5 extends ErrorAction {
    final RegisterActivity activity;

    RegisterActivity$5(RegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public final void handleError(Throwable error) {
        super.handleError(error);
    }

    public void call(Object o) {
        super.handleError((Throwable) o);
    }
}
