// Stand-in for the Umeng analytics SDK (the served SDK has onPause and onResume, but not the obfuscated a()): records nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static void a() {
	}

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
