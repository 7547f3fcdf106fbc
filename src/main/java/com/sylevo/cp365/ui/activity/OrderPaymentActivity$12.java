/*
 * Error handler for the user-info request: it runs the base ErrorAction handling, then hides the
 * progress dialog that onResume opened.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class OrderPaymentActivity$12 extends ErrorAction {
	final OrderPaymentActivity activity;
	OrderPaymentActivity$12(OrderPaymentActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	@Override
	public final void handleError(Throwable throwable) {
		super.handleError(throwable);
		activity.dismissProgressDialog();
	}
}
