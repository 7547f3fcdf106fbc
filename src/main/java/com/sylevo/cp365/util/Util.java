package com.sylevo.cp365.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Util {

    private static final int MAX_IMAGE_SIDE = 1280;
    private static final int MAX_IMAGE_BYTES = 200 * 1024;

    /**
     * Returns 0 for an acceptable password, otherwise the string resource of the broken rule:
     * 6-16 characters of lower-case letters, digits and "_", and not all one digit or a run of
     * consecutive digits such as 123456 or 654321.
     */
    public static int checkPassword(String password) {
        if (password == null || password.length() < 6 || password.length() > 16) {
            return R.string.password_length_limit;
        }
        if (!password.equals(password.toLowerCase())) {
            return R.string.password_upper_case;
        }
        if (!password.matches("[a-z0-9_]+")) {
            return R.string.password_feifa;
        }
        if (password.matches("\\d+")) {
            boolean same = true;
            boolean up = true;
            boolean down = true;
            for (int i = 1; i < password.length(); i++) {
                int step = password.charAt(i) - password.charAt(i - 1);
                same &= step == 0;
                up &= step == 1;
                down &= step == -1;
            }
            if (same) {
                return R.string.password_same_number;
            }
            if (up || down) {
                return R.string.password_consecutive_number;
            }
        }
        return 0;
    }

    public static int checkPasswordRule(String password) {
        return checkPassword(password);
    }

    public static boolean isSame(String first, String second) {
        return first != null && first.equals(second);
    }

    public static boolean isSameText(String first, String second) {
        return isSame(first, second);
    }

    /**
     * Lower-case hex MD5 of the UTF-8 text.
     */
    public static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Decodes the picture at most MAX_IMAGE_SIDE on each side, turns it upright by degree and writes
     * it as JPEG, lowering the quality until it fits MAX_IMAGE_BYTES (or quality reaches 10).
     */
    public static ByteArrayOutputStream compressImage(String filePath, int degree) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sampleSize = 1;
        while (options.outWidth / sampleSize > MAX_IMAGE_SIDE || options.outHeight / sampleSize > MAX_IMAGE_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = ImageUtils.rotateBitmap(BitmapFactory.decodeFile(filePath, options), degree);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_IMAGE_BYTES && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out;
    }

    /**
     * items[0] is the number to call and items[1] the cancel label; choosing the number opens the
     * dialer with it.
     */
    public static void showCallDialog(final Activity activity, String title, final String[] items) {
        new AlertDialog.Builder(activity).setTitle(title).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + items[0])));
                }
                dialog.dismiss();
            }
        }).show();
    }
}
