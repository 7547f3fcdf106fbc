// Stand-in for linphone's mediastreamer (not served by any registry): logging to Android's log under tag "Linphone".
package org.linphone.mediastream;

public final class Log {
	private static final String TAG = "Linphone";

	public static void i(Object... objects) {
		android.util.Log.i(TAG, join(objects));
	}

	public static void w(Throwable t, Object... objects) {
		android.util.Log.w(TAG, join(objects), t);
	}

	public static void e(Throwable t, Object... objects) {
		android.util.Log.e(TAG, join(objects), t);
	}

	private static String join(Object[] objects) {
		StringBuilder text = new StringBuilder();
		for (Object o : objects) {
			text.append(o);
		}
		return text.toString();
	}
}
