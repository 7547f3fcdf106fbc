/*
 * Success handler for the user-info request made in onResume. It hides the progress dialog and
 * shows a toast for a null or non-0000 response. Otherwise it stores the usable balance and
 * chooses the pay button's label and the tip's visibility.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import com.sylevo.cp365.caibodata.UserData;

import rx.functions.Action1;

class OrderPaymentActivity$11 implements Action1 {
	final OrderPaymentActivity activity;
	OrderPaymentActivity$11(OrderPaymentActivity activity) {
		this.activity = activity;
	}
	@Override
	public void call(Object data) {
		UserData userData = (UserData)data;
		activity.dismissProgressDialog();
		if ((userData == null) || (!userData.getCode().equals("0000"))) {
			if (userData != null) {
				activity.showToast(userData.getMessage());
			} else {
				activity.showToast("获取余额失败");
			}
		} else {
			activity.balance = Double.parseDouble(userData.getUser().getAbleUseFee());
			// Example: a balance of 50.0 against actualPayAmount "80.00" fails this test, so the
			// button reads 立即充值 and the tip shows; a balance of 100.0 gives 立即支付 and hides the
			// tip.
			if (activity.balance >= Double.valueOf(activity.actualPayAmount)) {
				activity.btn_paynow.setText("立即支付");
				activity.tv_tips.setVisibility(View.GONE);
			} else {
				activity.btn_paynow.setText("立即充值");
				activity.tv_tips.setVisibility(View.VISIBLE);
			}
			activity.tv_balance.setText(String.format("￥%.2f", activity.balance));
		}
	}
}
