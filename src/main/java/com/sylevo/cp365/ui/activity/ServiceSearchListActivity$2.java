/*
 * Error callback for the online-count request: it runs the inherited ErrorAction handling and then
 * hides the progress dialog. call casts the emitted object to a Throwable and sends it through
 * handleError.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class ServiceSearchListActivity$2 extends ErrorAction {
    final ServiceSearchListActivity activity;

    ServiceSearchListActivity$2(ServiceSearchListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void handleError(Throwable t) {
        super.handleError(t);
        this.activity.dismissProgressDialog();
    }

    @Override
    public void call(Object o) {
        this.handleError((Throwable)o);
    }
}
