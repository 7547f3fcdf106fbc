/*
 * Handles the payOrder response after hiding the progress dialog, branching on the response code.
 * Code 0000 shows a PaymentDialog built from the activity's tipMessage and homeService. Code 0502
 * opens ChargeActivity. Any other code shows the server's message in a CommonDialog. A null result
 * does nothing beyond hiding the progress dialog.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;

import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.dialog.CommonDialog;
import com.sylevo.cp365.dialog.CustomDialog;
import com.sylevo.cp365.dialog.PaymentDialog;

import rx.functions.Action1;

class OrderPaymentActivity$7 implements Action1 {
	final OrderPaymentActivity activity;
	OrderPaymentActivity$7(OrderPaymentActivity activity) {
		this.activity = activity;
	}
	@Override
	public void call(Object data) {
		BaseData result = (BaseData)data;
		activity.dismissProgressDialog();
		if (result != null) {
			if (result.getCode().equals("0000")) {
				// The OK button's listener receives this handler instance; touches outside the
				// dialog are disabled just below, so the user must press a button to leave it.
				CustomDialog successDialog = new PaymentDialog(activity, (byte) 0, activity.tipMessage, activity.homeService).setRightButton("确定", new OrderPaymentActivity$7$1(this));
				successDialog.setCanceledOnTouchOutside(false);
				successDialog.show();
			} else if (result.getCode().equals("0502")) {
				Intent intent = new Intent(activity, ChargeActivity.class);
				activity.startActivity(intent);
			} else {
				CustomDialog paySuccess = new CommonDialog(activity, true, "提示", result.getMessage());
				paySuccess.setCanceledOnTouchOutside(false);
				paySuccess.show();
			}
		}
	}
}
