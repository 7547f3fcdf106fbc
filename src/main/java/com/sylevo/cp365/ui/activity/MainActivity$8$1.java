/*
 * Update-button handler for the forced-update dialog: it queues the new package in the system
 * DownloadManager and then ends the app.
 */
package com.sylevo.cp365.ui.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;

import com.sylevo.cp365.caibodata.UpdateData;

import java.io.File;

class MainActivity$8$1 implements DialogInterface.OnClickListener {
    final MainActivity$8 updateAction;
    final UpdateData updateData;

    MainActivity$8$1(MainActivity$8 updateAction, UpdateData updateData) {
        this.updateAction = updateAction;
        this.updateData = updateData;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.updateAction.activity.updateRequired = false;
        // The file name is the last path segment of the download address, so an address ending in
        // /files/app.apk saves as app.apk in the public Downloads directory.
        String fileName = this.updateData.getAdd().substring(this.updateData.getAdd().lastIndexOf("/") + 1);
        File parentPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File saveFile = new File(parentPath, fileName);
        if (saveFile.exists()) {
            saveFile.delete();
        }
        DownloadManager downloadManager = (DownloadManager) this.updateAction.activity.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(this.updateData.getAdd()));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setMimeType("application/vnd.android.package-archive");
        // Value 1 keeps the download notification visible while running and after completion.
        request.setNotificationVisibility(1);
        downloadManager.enqueue(request);
        // The download runs in the system service, so it continues after the activity finishes and
        // the process exits.
        this.updateAction.activity.finish();
        System.exit(0);
    }
}
