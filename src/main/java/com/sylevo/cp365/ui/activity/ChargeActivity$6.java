/*
 * Success callback for the balance request: on code 0000 it parses ableUseFee into balance and
 * shows it with the 元 suffix, so "100" displays as "100.0 元". Otherwise it toasts the server
 * message, or a fetch-failed text when the response is null.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.UserData;

import rx.functions.Action1;

class ChargeActivity$6 implements Action1 {

	final ChargeActivity activity;

	ChargeActivity$6(ChargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call(Object obj) {
		UserData userData = (UserData)obj;
		activity.dismissProgressDialog();
		if (userData != null && userData.getCode().equals("0000")) {
			activity.balance = Double.parseDouble(userData.getUser().getAbleUseFee());
			activity.tv_balance.setText(activity.balance + " 元");
		} else if (userData != null) {
			activity.showToast(userData.getMessage());
		} else {
			activity.showToast("获取余额失败");
		}

	}
}
