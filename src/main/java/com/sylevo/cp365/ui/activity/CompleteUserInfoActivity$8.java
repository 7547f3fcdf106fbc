/*
 * Error callback for the profile update; handleError only passes the throwable on to ErrorAction's
 * own handling, with the activity as context.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class CompleteUserInfoActivity$8 extends ErrorAction {
    final CompleteUserInfoActivity activity;

    CompleteUserInfoActivity$8(CompleteUserInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void handleError(Throwable e) {
        super.handleError(e);
    }

}
