/*
 * Handles the version check result started in MainActivity.onCreate. With code "0000", an isUpdate
 * of "0" hides the update badge and saves "hasupdate" as true. "2" shows a dialog that cannot be
 * cancelled, listing numbered change lines, whose only button starts the download. Any other value
 * saves "hasupdate" as false and shows the badge. Setting updateRequired for the "2" case makes
 * onKeyDown ignore the back key while that dialog is up.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.UpdateData;
import com.sylevo.cp365.util.CaiboSetting;

import java.util.Iterator;

import rx.functions.Action1;

class MainActivity$8 implements Action1<UpdateData> {
    final MainActivity activity;

    MainActivity$8(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(UpdateData
                                 updateData) {
        if (updateData.getCode().equals("0000")) {
            if (updateData != null) {
                if (updateData.getIsUpdate().equals("0")) {
                    this.activity.updateImg.setVisibility(View.GONE);
                    CaiboSetting.putBoolean(this.activity, "hasupdate", true);
                } else if (updateData.getIsUpdate().equals("2")) {
                    this.activity.updateRequired = true;
                    StringBuilder updateContent = new StringBuilder("当前版本:" + CaiboApp.getInstance().getVersionName());
                    updateContent.append(",发现新版本");
                    if (!TextUtils.isEmpty(updateData.getVersion())) {
                        updateContent.append(":" + updateData.getVersion());
                    }
                    // Each info entry gets a 1-based number and a trailing newline, so two entries
                    // add "1.<first>\n2.<second>\n" after the version text.
                    if (updateData.getInfo() != null) {
                        int i = 0;
                        Iterator<UpdateData.UpdateInfo> it = updateData.getInfo().iterator();
                        while (it.hasNext()) {
                            UpdateData.UpdateInfo info = it.next();
                            i++;
                            updateContent.append(i + ".");
                            updateContent.append(info.getLine() + "\n");
                        }
                    }
                    new AlertDialog.Builder(this.activity).setTitle("软件更新").setMessage(updateContent.toString()).setPositiveButton("立即更新", new MainActivity$8$1(this, updateData)).setCancelable(false).show();
                } else {
                    CaiboSetting.putBoolean(this.activity, "hasupdate", false);
                    this.activity.updateImg.setVisibility(View.VISIBLE);
                }
            } else {
                this.activity.showToast("检测失败");
            }
        }
    }
}
