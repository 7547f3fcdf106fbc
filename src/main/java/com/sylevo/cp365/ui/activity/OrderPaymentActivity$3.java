/*
 * Cancel-button listener for the role 002 payment dialog; on click it only hides the progress
 * dialog.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

class OrderPaymentActivity$3 implements View.OnClickListener {
	final OrderPaymentActivity activity;
	OrderPaymentActivity$3(OrderPaymentActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.dismissProgressDialog();
	}
}
