/*
 * Confirm-button listener for roles other than 002 and 003: it shows a wait dialog and calls
 * payOrder with the order id, the current user id, actualPayAmount and voucherId. It sends "" when
 * voucherId is null or empty. OrderPaymentActivity$7 and OrderPaymentActivity$8 handle the
 * outcome.
 */
package com.sylevo.cp365.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.sylevo.cp365.CaiboApp;

class OrderPaymentActivity$6 implements View.OnClickListener {
	final OrderPaymentActivity activity;
	OrderPaymentActivity$6(OrderPaymentActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.showProgressDialog("请稍后");
		activity.subscribeWithErrorHandler(activity.appClient.payOrder(activity.orderId, CaiboApp.getInstance().getCurrentAccount().userId, activity.actualPayAmount, TextUtils.isEmpty(activity.voucherId)?"":activity.voucherId), new OrderPaymentActivity$7(activity), new OrderPaymentActivity$8(activity, activity));
	}
}
