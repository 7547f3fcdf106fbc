// Stand-in for the UnionPay pay screen (not served by any registry): finishes at once with "pay_result" = "cancel", or "success" once a test has set payments paid with setTestPaid.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
	private static boolean testPaid;

	/** For tests: whether the following payments succeed. */
	public static void setTestPaid(boolean paid) {
		testPaid = paid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_OK, new Intent().putExtra("pay_result", testPaid ? "success" : "cancel"));
		finish();
	}
}
