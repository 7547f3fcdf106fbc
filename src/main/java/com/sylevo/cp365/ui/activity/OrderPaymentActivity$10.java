/*
 * Error handler for the voucher-list request: on any failure it shows the zero-voucher text in
 * mCouponsNum, without calling the base ErrorAction handling.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class OrderPaymentActivity$10 extends ErrorAction {
	final OrderPaymentActivity activity;
	OrderPaymentActivity$10(OrderPaymentActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	@Override
	public final void handleError(Throwable throwable) {
		activity.mCouponsNum.setText("您当前有0张代金券");
	}
}
