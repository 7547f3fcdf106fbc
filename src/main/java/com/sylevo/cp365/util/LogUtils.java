package com.sylevo.cp365.util;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log with tags made from class names.
 */
public class LogUtils {
    private static final String PREFIX = "cp365_";
    private static final int MAX_TAG_LENGTH = 23;

    /**
     * Android rejects tags longer than 23 characters, so long class names are cut.
     */
    public static String makeLogTag(Class<?> cls) {
        String tag = PREFIX + cls.getSimpleName();
        return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH) : tag;
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logD(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
