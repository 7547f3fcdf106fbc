/*
 * Screenshots a view of HyOrderActivity and hands the saved file path to a share dialog, which it
 * stores in the activity's shareDialog field.
 */
package com.sylevo.cp365.ui.activity;

import android.view.WindowManager;

import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.ShareToWhereDialog;
import com.sylevo.cp365.util.ScreenShot;

/**
 * Captures share_title_ll (now showing the QR code) to an image, runs the restore callback, then
 * opens the full-width share dialog with that image.
 */
class QrcodeBmpTask implements Runnable {
    final HyOrderActivity activity;
    final Runnable callback;

    QrcodeBmpTask(HyOrderActivity activity, Runnable callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The capture height is the view's current laid-out height, so the view must already be
        // measured when this task runs.
        String path = ScreenShot.captureView(activity, activity.share_title_ll, activity.share_title_ll.getHeight());
        // The callback runs only after the capture has returned, so nothing it changes on screen
        // appears in the image.
        callback.run();
        activity.shareDialog = new ShareToWhereDialog(activity, activity, new IRespCallBack() {
            @Override
            public boolean onResponse(int result) {
                // Every share result is accepted the same way, by returning true.
                return true;
            }
        }, path, activity.uiListener, activity.tencent);
        // The dialog window is widened to the full display width in pixels before it is shown.
        WindowManager.LayoutParams params = activity.shareDialog.getWindow().getAttributes();
        params.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        activity.shareDialog.getWindow().setAttributes(params);
        activity.shareDialog.show();
    }
}
