// Stand-in for the UnionPay plugin (not served by any registry): starts its pay screen, which answers through the caller's onActivityResult.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {
	/** Obfuscated start of a payment (real startPayByJAR with its constant arguments folded away). */
	public static void a(Activity activity, Class<?> payActivity, String tn, String mode) {
		activity.startActivityForResult(new Intent(activity, payActivity), 10);
	}
}
