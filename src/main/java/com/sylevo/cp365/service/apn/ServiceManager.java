package com.sylevo.cp365.service.apn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.sylevo.cp365.util.LogUtils;

/**
 * Client side of the push service: starts NotificationService, which receives the notices, and keeps
 * in "client_preferences" whether the client is on and which user (id and nickname) notices are addressed to.
 */
public class ServiceManager {
    private static final String logTag = LogUtil.makeLogTag(ServiceManager.class);
    private final Context context;
    private final SharedPreferences preferences;

    public ServiceManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("client_preferences", Context.MODE_PRIVATE);
    }

    public void startService() {
        preferences.edit().putBoolean("started", true).commit();
        context.startService(new Intent(context, NotificationService.class));
        LogUtils.log(logTag, "push client started");
    }

    public void bindUser(String userId, String nickName) {
        preferences.edit().putString("userId", userId).putString("nickName", nickName).commit();
        LogUtils.log(logTag, "push client bound to user " + userId);
    }
}
