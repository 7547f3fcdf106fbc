/*
 * Success handler for the voucher-list request. It updates the label only when the code is 0000
 * and the returned count is non-empty. In that case it stores the count in couponCount and shows
 * it in mCouponsNum; otherwise the label stays unchanged.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.CouponsData;
import com.sylevo.cp365.util.StringUtil;

import rx.functions.Action1;

class OrderPaymentActivity$9 implements Action1 {
	final OrderPaymentActivity activity;
	OrderPaymentActivity$9(OrderPaymentActivity activity) {
		this.activity = activity;
	}
	@Override
	public void call(Object data) {
		CouponsData couponsData = (CouponsData)data;
		if ((couponsData.getCode().equals("0000")) && (!StringUtil.isEmpty((Object) couponsData.getData().getCount()))) {
			activity.couponCount = couponsData.getData().getCount();
			activity.mCouponsNum.setText("您当前有" + activity.couponCount + "张代金券");
		}
	}
}
