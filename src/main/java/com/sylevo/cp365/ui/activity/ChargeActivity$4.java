/*
 * Error callback for the recharge request: it runs the base ErrorAction handling, then dismisses
 * the progress dialog shown by doCharge; call casts its argument to Throwable and delegates.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class ChargeActivity$4 extends ErrorAction {

	final ChargeActivity activity;

	ChargeActivity$4(ChargeActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void handleError(Throwable e) {
		super.handleError(e);
		this.activity.dismissProgressDialog();
	}

	@Override
	public void call(Object obj) {
		handleError((Throwable)obj);
	}
}
