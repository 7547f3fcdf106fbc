package com.sylevo.cp365.util.VphoneUtil;

import com.sylevo.cp365.util.CommonContract;

import java.io.File;

public class IOUtils {

    /**
     * A new file name in the app's photo folder for the camera to write to.
     */
    public static File getCameraTempFile() {
        return new File(CommonContract.IMAGE_PATH, "IMG_" + System.currentTimeMillis() + ".jpg");
    }
}
