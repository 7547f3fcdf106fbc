/*
 * A click listener that finishes the payment activity, which it reaches through the activity field
 * of the enclosing OrderPaymentActivity$7 instance.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

class OrderPaymentActivity$7$1 implements View.OnClickListener {
	final OrderPaymentActivity$7 action;
	OrderPaymentActivity$7$1(OrderPaymentActivity$7 action) {
		this.action = action;
	}
	@Override
	public void onClick(View v) {
		action.activity.finish();
	}
}
