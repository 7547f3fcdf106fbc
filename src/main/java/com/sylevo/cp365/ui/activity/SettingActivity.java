/*
 * Settings screen with three actions: change the password, clear cached files after a confirmation
 * dialog, and toggle a stored message-notification flag. onCreate binds the views, sets the title
 * and shows the saved flag in a checkbox the user cannot tap directly. The row's click runs
 * setvoice, which flips the box and writes the new value back under "messagenotify".
 */
package com.sylevo.cp365.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.io.File;

import org.apache.commons.io.FileUtils;

public class SettingActivity extends BaseActivity {
    @Bind(R.id.voicecheckbox)
    CheckBox voiceCheckBox;
    AlertDialog.Builder dialogBuilder;
    boolean voiceOn;

    @OnClick({2131755699})
    void clickCache() {
        this.dialogBuilder = new AlertDialog.Builder(this);
        this.dialogBuilder.setMessage("确认清空安康通本地的缓存数据?(图片)");
        this.dialogBuilder.setTitle("提示");
        this.dialogBuilder.setPositiveButton("确认", new SettingActivity$1(this));
        this.dialogBuilder.setNegativeButton("取消", new SettingActivity$2(this));
        this.dialogBuilder.show();
    }

    // Deletes the cache folder and camera files on external storage
    public static void clearCacheFiles() {
        try {
            // The cache folder is removed whatever the storage state; the two later deletions run
            // only when storage reports as mounted.
            File file = new File(Environment.getExternalStorageDirectory(), "/cache");
            if(file.exists()) {
                // forceDelete removes directories recursively and throws on failure. The catch
                // below prints the error, and any deletions after the failing one are skipped.
                FileUtils.forceDelete(file);
            }

            if(Environment.getExternalStorageState().equals("mounted")) {
                file = new File(Environment.getExternalStorageDirectory(), "demo/Camera/");
                if(file.exists()) {
                    FileUtils.forceDelete(file);
                }
            }

            if(Environment.getExternalStorageState().equals("mounted")) {
                file = new File(Environment.getExternalStorageDirectory(), "camera.jpg");
                if(file.exists()) {
                    FileUtils.forceDelete(file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({2131755694})
    void clickFixPWD() {
        // The account's trueName is passed to the password screen under that screen's username
        // key.
        String trueName = CaiboApp.getInstance().getCurrentAccount().trueName;
        Bundle bundle = new Bundle();
        bundle.putString(ChangePassWordActivity.usernameKey, trueName);
        this.openActivityWithExtras(ChangePassWordActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        this.getSupportActionBar().setTitle(this.getResources().getString(R.string.mysettings));
        this.voiceOn = CaiboSetting.getBooleanOr(this, "messagenotify", false);
        this.voiceCheckBox.setChecked(this.voiceOn);
        // Making the checkbox neither focusable nor clickable leaves the row's listener as the
        // only way to change it.
        this.voiceCheckBox.setFocusable(false);
        this.voiceCheckBox.setClickable(false);
    }

    @OnClick({2131755696})
    void setvoice() {
        // The flag is read back from the checkbox after flipping, so the stored value matches what
        // is shown, for example true after one tap from false.
        this.voiceCheckBox.setChecked(!this.voiceCheckBox.isChecked());
        CaiboSetting.putBoolean(this, "messagenotify", this.voiceCheckBox.isChecked());
        Log.i("TAG", "messagenotify = " + this.voiceCheckBox.isChecked());
    }
}
