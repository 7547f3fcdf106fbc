// Stand-in for the QQ open SDK (not served by any registry): sign-in answers as if the user cancelled, unless a test has handed it an identity with setTestIdentity.
package com.tencent.connect.auth;

import android.app.Activity;
import android.content.Context;

import com.tencent.tauth.IUiListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class QQAuth {
	private static String testOpenId;
	private boolean sessionValid;

	/** For tests: the QQ openid that the next sign-ins answer with; null to cancel them again. */
	public static void setTestIdentity(String openId) {
		testOpenId = openId;
	}

	public static QQAuth createInstance(String appId, Context context) {
		return new QQAuth();
	}

	public boolean isSessionValid() {
		return sessionValid;
	}

	public void login(Activity activity, String scope, IUiListener listener) {
		if (testOpenId == null) {
			listener.onCancel();
			return;
		}
		sessionValid = true;
		Map<String, Object> response = new HashMap<>();
		response.put("ret", 0);
		response.put("openid", testOpenId);
		listener.onComplete(new JSONObject(response));
	}

	public void logout(Context context) {
		sessionValid = false;
	}
}
