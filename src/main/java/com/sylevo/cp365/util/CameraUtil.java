package com.sylevo.cp365.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * The camera writes its photo to one fixed file, camera.jpg on external storage, which the
 * settings screen clears.
 */
public class CameraUtil {

    public static String getPhotoPath() {
        return new File(Environment.getExternalStorageDirectory(), "camera.jpg").getAbsolutePath();
    }

    public static Intent getTakePhotoIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(getPhotoPath())));
        return intent;
    }
}
