package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.provider.Settings;

import com.sylevo.cp365.callback.IRespCallBack;

/**
 * "去设置" of the location-off prompt opens the system location settings; "暂不" just closes it.
 */
class BaseActivity$6 implements IRespCallBack {
    final BaseActivity activity;

    BaseActivity$6(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResult(int result) {
        if (result == 0) {
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
        return true;
    }
}
