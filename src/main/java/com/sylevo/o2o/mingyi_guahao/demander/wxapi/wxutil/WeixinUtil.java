/*
 * Checks whether WeChat is installed and shares an image file through the IWXAPI given at
 * construction. share builds an image object from the path, adds a thumbnail 120 pixels wide when
 * the file decodes, and sends the request to a chat or to Moments. The context passed to the
 * constructor is not kept.
 */
package com.sylevo.o2o.mingyi_guahao.demander.wxapi.wxutil;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Shares pictures to WeChat through the given API object.
 */
public class WeixinUtil {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final int THUMB_SIZE = 120;

    private final IWXAPI api;

    public WeixinUtil(Context context, IWXAPI api) {
        this.api = api;
    }

    public static boolean isWeixinInstalled(Context context) {
        try {
            // The package lookup either succeeds or throws NameNotFoundException, which is read as
            // not installed.
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Sends the image file at imagePath to a chat (scene 0) or to Moments (scene 1), with a
     * thumbnail when the file can be decoded.
     */
    public void share(int scene, String imagePath) {
        WXImageObject image = new WXImageObject();
        image.setImagePath(imagePath);
        WXMediaMessage message = new WXMediaMessage(image);
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap != null) {
            // The height keeps the aspect ratio at width 120, with at least 1 pixel: a 1000x750
            // image gives 120 * 750 / 1000 = 90.
            message.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE,
                    Math.max(1, THUMB_SIZE * bitmap.getHeight() / bitmap.getWidth()), true));
            bitmap.recycle();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction label is built from the current time.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        // Any scene other than 1 goes to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
