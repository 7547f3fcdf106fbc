// Stand-in for the Umeng analytics SDK (no served version has these obfuscated members): records nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static void a() {
	}

	public static void a(Context context) {
	}

	public static void b(Context context) {
	}
}
