/*
 * Cancel-button listener for the payment dialog of any role other than 002 or 003; on click it
 * only hides the progress dialog.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

class OrderPaymentActivity$5 implements View.OnClickListener {
	final OrderPaymentActivity activity;
	OrderPaymentActivity$5(OrderPaymentActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.dismissProgressDialog();
	}
}
