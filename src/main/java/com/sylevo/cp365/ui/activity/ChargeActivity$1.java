/*
 * Handles the Alipay result posted to payResultHandler. For messages with what 1 it wraps the raw
 * result string in Result and turns its resultStatus into a toast; for example, 6001 shows the
 * user-cancelled text.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylevo.cp365.alipay.Result;
import com.sylevo.cp365.util.StringUtil;

class ChargeActivity$1 extends Handler {

	final ChargeActivity activity;

	ChargeActivity$1(ChargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Result resultObj = new Result((String) msg.obj);
		switch (msg.what) {
			case 1:
				String resultStatus = resultObj.getResultStatus();
				String toastStr = "";
				// An empty status shows nothing, and a non-empty status outside the five listed
				// codes shows an empty toast.
				if (!StringUtil.isEmpty((Object)resultStatus)) {
					if (resultStatus.equals("9000")) {
						toastStr = "订单支付成功";
					} else if (resultStatus.equals("8000")) {
						toastStr = "正在处理中";
					} else if (resultStatus.equals("4000")) {
						toastStr = "订单支付失败";
					} else if (resultStatus.equals("6001")) {
						toastStr = "用户中途取消";
					} else if (resultStatus.equals("6002")) {
						toastStr = "网络连接出错";
					}

					this.activity.showToast(toastStr);
				}
				break;
		}

	}

}
