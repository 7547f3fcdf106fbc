// The receiving end of the push client: started by ServiceManager.startService, it posts each notification that
// arrives (extras "title", "message", "uri") as a ShowAlertEvnet, which MainActivity shows.
// The push server can't be had here; its stand-in is a broadcast of ACTION_SHOW_NOTIFICATION with those extras.
package com.sylevo.cp365.service.apn;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import de.greenrobot.event.EventBus;

public class NotificationService extends Service {
    public static final String ACTION_SHOW_NOTIFICATION = "com.sylevo.cp365.service.apn.SHOW_NOTIFICATION";

    private final BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            EventBus.getDefault().post(new ShowAlertEvnet(intent));
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(notificationReceiver, new IntentFilter(ACTION_SHOW_NOTIFICATION), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(notificationReceiver, new IntentFilter(ACTION_SHOW_NOTIFICATION));
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(notificationReceiver);
        super.onDestroy();
    }
}
