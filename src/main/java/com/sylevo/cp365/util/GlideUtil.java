package com.sylevo.cp365.util;

import android.content.Context;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

public class GlideUtil {

    /**
     * defaultResId is shown while loading and on failure; a value of 0 or less means none.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int defaultResId) {
        Glide.with(context).load(url).placeholder(defaultResId).error(defaultResId).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImg(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    /**
     * The "cache" folder on external storage, which the settings screen clears, or the app's own
     * cache folder when no external storage is mounted. The folder is created if needed.
     */
    public static String getCacheDirPath(Context context) {
        File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? new File(Environment.getExternalStorageDirectory(), "cache") : context.getCacheDir();
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
