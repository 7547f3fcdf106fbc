/*
 * Error callback for the price request that onCreate starts. It closes the activity's progress
 * dialog, then passes the throwable to the inherited ErrorAction handling.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class LoadErrorAction extends ErrorAction {

    final MGHospitalOutSideServiceActivity activity;

    LoadErrorAction(MGHospitalOutSideServiceActivity activity, Context ctx) {
        super(ctx);
        this.activity = activity;
    }

    @Override
    public final void handleError(Throwable e) {
        activity.dismissProgressDialog();
        super.handleError(e);
    }

    @Override
    public void call(Object error) {
        handleError((Throwable) error);
    }

}
