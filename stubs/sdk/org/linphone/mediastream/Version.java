// Stand-in for linphone's mediastreamer (not served by any registry): the Android API level checks.
package org.linphone.mediastream;

import android.os.Build;

public class Version {
	public static boolean sdkStrictlyBelow(int sdk) {
		return Build.VERSION.SDK_INT < sdk;
	}
}
