/*
 * Positive-button handler of the clear-cache dialog: it closes the dialog, deletes the cached
 * files through clearCacheFiles and then shows a toast.
 */
package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;

class SettingActivity$1 implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    SettingActivity$1(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SettingActivity.clearCacheFiles();
        this.activity.showToast("清除成功");
    }
}
