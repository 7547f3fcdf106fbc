/*
 * Reads the current screen width in pixels from the activity's display metrics.
 */
package com.sylevo.cp365.util.VphoneUtil;

import android.app.Activity;

public class LinxunUtil {

    public static int getScreenResolutionWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
