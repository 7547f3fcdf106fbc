package com.sylevo.cp365.service.apn;

import android.content.Context;
import android.content.SharedPreferences;

import com.sylevo.cp365.util.LogUtils;

/**
 * Client side of the push service: keeps in "client_preferences" whether the client is on and which
 * user (id and nickname) notices are addressed to.
 */
public class ServiceManager {
    private static final String logTag = LogUtil.makeLogTag(ServiceManager.class);
    private final SharedPreferences preferences;

    public ServiceManager(Context context) {
        preferences = context.getSharedPreferences("client_preferences", Context.MODE_PRIVATE);
    }

    public void startService() {
        preferences.edit().putBoolean("started", true).commit();
        LogUtils.log(logTag, "push client started");
    }

    public void bindUser(String userId, String nickName) {
        preferences.edit().putString("userId", userId).putString("nickName", nickName).commit();
        LogUtils.log(logTag, "push client bound to user " + userId);
    }
}
