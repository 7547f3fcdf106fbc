/*
 * A click listener that makes the payment activity run returnVoucher and then finish, in that
 * order.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

class OrderPaymentActivity$13 implements View.OnClickListener {
	final OrderPaymentActivity activity;
	OrderPaymentActivity$13(OrderPaymentActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.returnVoucher();
		activity.finish();
	}
}
