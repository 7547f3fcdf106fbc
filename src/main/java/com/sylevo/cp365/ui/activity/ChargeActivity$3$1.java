/*
 * Runs the blocking Alipay PayTask.pay call off the main thread with the order string from the
 * server. It then posts the result string to payResultHandler with what 1, the only case
 * ChargeActivity$1 handles.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.sylevo.cp365.caibodata.ChargeData;

class ChargeActivity$3$1 extends Thread {

	final ChargeActivity$3 outer;

	final ChargeData data;

	ChargeActivity$3$1(ChargeActivity$3 outer, ChargeData data) {
		this.outer = outer;
		this.data =  data;
	}

	@Override
	public void run() {
		PayTask alipay = new PayTask(this.outer.activity);
		String result = alipay.pay(data.getData());

		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		this.outer.activity.payResultHandler.sendMessage(msg);
	}
}
