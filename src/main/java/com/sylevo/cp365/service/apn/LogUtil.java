package com.sylevo.cp365.service.apn;

import com.sylevo.cp365.util.LogUtils;

/**
 * Log tags for the push client, made the same way as the app's.
 */
public class LogUtil {
    public static String makeLogTag(Class<?> cls) {
        return LogUtils.makeLogTag(cls);
    }
}
