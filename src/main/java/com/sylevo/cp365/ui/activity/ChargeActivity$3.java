/*
 * Success callback for the recharge request: it hides the progress dialog and, when the server
 * code is 0000, launches payment for the channel in payType; any other code shows the server's
 * message.
 */
package com.sylevo.cp365.ui.activity;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;
import com.sylevo.cp365.caibodata.ChargeData;
import com.sylevo.cp365.caibodata.WeChatChargeData;

import rx.functions.Action1;

class ChargeActivity$3 implements Action1 {

	final ChargeActivity activity;

	ChargeActivity$3(ChargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call(Object obj) {
		final ChargeData data = (ChargeData)obj;
		activity.dismissProgressDialog();
		if (data != null) {
			if (data.getCode().equals("0000")) {
				if (activity.payType == 1) {
					(new ChargeActivity$3$1(this, data)).start();
				} else if (activity.payType == 2) {

					// Without WeChat installed the method returns here, so this is the one
					// non-null path that does not finish the activity.
					if (!activity.wxApi.isWXAppInstalled()) {
						this.activity.showToast("未安装微信！");
						return;
					}

					Gson gson = new Gson();
					// For WeChat the data field is itself JSON, and its fields are copied one by
					// one into the PayReq sent through wxApi.
					WeChatChargeData weChatData = gson.fromJson(data.getData(), WeChatChargeData.class);
					PayReq req = new PayReq();
					req.appId = "YOUR_WECHAT_APP_ID";
					req.partnerId = weChatData.getPartnerid();
					req.prepayId = weChatData.getPrepayid();
					req.nonceStr = weChatData.getNoncestr();
					req.timeStamp = weChatData.getTimestamp();
					req.packageValue = weChatData.getPackageX();
					req.sign = weChatData.getSign();
					activity.wxApi.sendReq(req);
				} else if (activity.payType == 4) {//银联
					UPPayAssistEx.a(activity, PayActivity.class, data.getData(), "00");
				}
			} else {
				this.activity.showToast(data.getMessage());
			}
			// The activity finishes right after payment is launched or the error is shown; a null
			// response only dismisses the progress dialog.
			this.activity.finish();
		}

	}
}
