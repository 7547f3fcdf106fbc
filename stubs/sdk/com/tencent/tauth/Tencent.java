// Stand-in for the QQ open SDK (not served by any registry): there is no QQ app to hand a share to, so every share answers as if the user cancelled it.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	/** Obfuscated check before a QQ sign-in; the stand-in can always take one (QQAuth answers it). */
	public static boolean a(Activity activity) {
		return true;
	}

	/** No QQ screen is ever started, so no activity result is the SDK's: none is handled. */
	public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
		return false;
	}

	public static boolean handleResultData(Intent data, IUiListener listener) {
		return false;
	}

	/** Obfuscated share to QQ / Qzone. */
	public void a(Activity activity, Bundle params, IUiListener listener) {
		listener.onCancel();
	}
}
