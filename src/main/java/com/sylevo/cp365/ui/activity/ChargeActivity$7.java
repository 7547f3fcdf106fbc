/*
 * Error callback for the balance request made in onResume: the base ErrorAction handling runs
 * first, then the progress dialog is dismissed; call casts its argument to Throwable.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class ChargeActivity$7 extends ErrorAction {

	final ChargeActivity activity;

	ChargeActivity$7(ChargeActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void handleError(Throwable e) {
		super.handleError(e);
		activity.dismissProgressDialog();
	}

	@Override
	public void call(Object obj) {
		handleError((Throwable)obj);
	}
}
