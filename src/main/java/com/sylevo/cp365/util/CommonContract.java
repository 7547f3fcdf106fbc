package com.sylevo.cp365.util;

import android.os.Environment;

import java.io.File;

public final class CommonContract {
    /**
     * Folder for photos taken in the app, made on first use; the settings screen clears it.
     */
    public static final String IMAGE_PATH = Environment.getExternalStorageDirectory().getPath() + "/demo/Camera";

    static {
        new File(IMAGE_PATH).mkdirs();
    }
}
