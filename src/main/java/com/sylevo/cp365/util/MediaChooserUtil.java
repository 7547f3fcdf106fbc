package com.sylevo.cp365.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

/**
 * Intent keys of the image picker and its queries on the device's image store.
 */
public class MediaChooserUtil {
    public static final String KEY_SELECT_TYPE = "select_type";
    public static final String EXTRA_SELECT_MODE = "select_mode";
    public static final String MAX_COUNT = "max_count";

    /**
     * The number of images in the external store's bucket (folder) of that name.
     */
    public static int getImageCount(Context context, String bucketName) {
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?",
                new String[]{bucketName}, null);
        if (cursor == null) {
            return 0;
        }
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }
}
