/*
 * Runnable that screenshots the share title layout and then shows a share dialog built around that
 * image. It stores the layout height and screenshot path on the activity, calls restoreShareLayout
 * once the capture has returned, and reports the path through onScreenshotTaken. Only after that
 * is the dialog widened to the display and shown.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.view.Display;
import android.view.WindowManager;

import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.ShareToWhereDialog;
import com.sylevo.cp365.util.ScreenShot;

class OrderDetailActivity$21 implements Runnable {
    final OrderDetailActivity activity;
    final Activity targetActivity;
    final IRespCallBack callBack;

    OrderDetailActivity$21(final OrderDetailActivity activity,
            final Activity targetActivity, final IRespCallBack callBack) {
        this.activity = activity;
        this.targetActivity = targetActivity;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        // The measured height of share_title_ll is stored and passed to ScreenShot.capture as the
        // height to grab.
        this.activity.shareLayoutHeight = this.activity.share_title_ll.getHeight();
        String path = ScreenShot.capture(this.activity,
                this.activity.share_title_ll, this.activity.shareLayoutHeight);
        this.activity.screenshotPath = path;
        // This runs after capture has returned, so whatever restoreShareLayout changes does not
        // appear in the image.
        this.activity.restoreShareLayout();
        this.activity.shareDialog = new ShareToWhereDialog(this.activity,
                this.targetActivity, this.callBack, this.activity.screenshotPath,
                this.activity.shareTitle, this.activity.shareContent);
        this.activity.onScreenshotTaken(this.activity.screenshotPath);
        final Display defaultDisplay = this.activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = this.activity.shareDialog.getWindow().getAttributes();
        // Only the width is changed, to the full display width; the height keeps the dialog's
        // existing value.
        attributes.width = defaultDisplay.getWidth();
        this.activity.shareDialog.getWindow()
                .setAttributes(attributes);
        this.activity.shareDialog.show();
    }
}
