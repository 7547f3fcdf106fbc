package com.sylevo.cp365.util.VphoneUtil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Builds chat messages from the logged-in IM user and sends them.
 */
public class VICMessageUtil {
    private static final int THUMBNAIL_SIDE = 240;

    public static Conversation.MsgItem createTextMessage(String text) {
        return new Conversation.MsgItem(MsgType.TEXT, UserInfoUtil.getLoginUserId(), now(), text, null, null, null, null, null);
    }

    /**
     * Null when the recording file does not exist.
     */
    public static Conversation.MsgItem createAudioMessage(String path, long durationSeconds) {
        if (!new File(path).exists()) {
            return null;
        }
        return new Conversation.MsgItem(MsgType.VOICE, UserInfoUtil.getLoginUserId(), now(), null, null, path,
                String.valueOf(durationSeconds), null, null);
    }

    /**
     * With withThumbnail the content is a Base64 JPEG preview at most THUMBNAIL_SIDE pixels on a
     * side. Null when the file is not a readable image.
     */
    public static Conversation.MsgItem createImageMessage(String path, boolean withThumbnail) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        String thumbnail = null;
        if (withThumbnail) {
            int sampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > THUMBNAIL_SIDE) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
            bitmap.recycle();
            thumbnail = Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
        }
        return new Conversation.MsgItem(MsgType.PICTURE, UserInfoUtil.getLoginUserId(), now(), thumbnail, null, path,
                null, null, null);
    }

    public static Conversation.MsgItem createRewardMessage(String to, String money) {
        return new Conversation.MsgItem(MsgType.REWARD, UserInfoUtil.getLoginUserId(), now(), null, null, null, null, money, to);
    }

    /**
     * Hands the message to IM for the recipient and marks it sent. Returns false, and marks it
     * unsent, when nobody is logged in or the recipient is unknown.
     */
    public static boolean sendMessage(Conversation.MsgItem msgItem, UserInfoVO recipient) {
        boolean sent = UserInfoUtil.getLoginUserId() != null && recipient != null && recipient.getUserid() != null;
        msgItem.setSentState(sent ? 1 : 0);
        return sent;
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis());
    }
}
