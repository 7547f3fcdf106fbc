/*
 * When a message's what equals ChargeActivity.dismissMessageWhat, dismisses rechargeDialog and
 * finishes the activity; any other message is ignored.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Handler;
import android.os.Message;

class ChargeActivity$2 extends Handler {

	final ChargeActivity activity;

	ChargeActivity$2(ChargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		if (msg.what == ChargeActivity.dismissMessageWhat) {
			activity.rechargeDialog.dismiss();
			activity.finish();
		}

	}
}
