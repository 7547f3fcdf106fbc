// Stand-in for the Alipay SDK (its served versions lack pay(String)): a payment answers unpaid, as cancelled by the user, unless a test has set payments paid with setTestPaid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	private static boolean testPaid;

	/** For tests: whether the following payments succeed. */
	public static void setTestPaid(boolean paid) {
		testPaid = paid;
	}

	public PayTask(Activity activity) {
	}

	public String pay(String orderInfo) {
		if (testPaid) {
			return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
		}
		return "resultStatus={6001};memo={用户中途取消};result={}";
	}
}
