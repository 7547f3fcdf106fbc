package com.sylevo.cp365.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Draws a view into a JPEG file in the cache folder, for sharing.
 */
public class ScreenShot {

    /**
     * Captures the view's full width and the given height; returns the file path, or null if the
     * file could not be written.
     */
    public static String capture(Activity activity, View view, int height) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // JPEG has no transparency, so the background is white rather than black.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        File file = new File(GlideUtil.getCacheDirPath(activity), "share_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            bitmap.recycle();
        }
        return file.getAbsolutePath();
    }

    public static String captureView(Activity activity, View view, int height) {
        return capture(activity, view, height);
    }
}
