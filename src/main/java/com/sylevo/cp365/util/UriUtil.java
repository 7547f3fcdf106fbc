package com.sylevo.cp365.util;

import android.net.Uri;

import java.io.File;

/**
 * Turns local image paths into the file:// URIs the image loader expects.
 */
public class UriUtil {

    public static String getImageUri(String path) {
        return Uri.fromFile(new File(path)).toString();
    }

    public static String toUriString(String path) {
        return getImageUri(path);
    }
}
