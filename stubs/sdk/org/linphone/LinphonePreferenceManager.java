// Stand-in for linphone-android (not served by any registry): the shared preference manager, created once.
package org.linphone;

import android.content.Context;

public class LinphonePreferenceManager {
	private static LinphonePreferenceManager instance;

	public static synchronized LinphonePreferenceManager getInstance(Context context) {
		if (instance == null) {
			instance = new LinphonePreferenceManager();
		}
		return instance;
	}
}
