package com.sylevo.cp365.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started after a verified login. Keeps the user online: CheckLatestIntentService locates the
 * user and sends keepOnline, now and then every 5 minutes.
 */
public class BackGroundService extends Service {
    private static final long KEEP_ONLINE_INTERVAL = 5 * 60 * 1000;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent checkIntent = new Intent(this, CheckLatestIntentService.class);
        startService(checkIntent);
        PendingIntent pendingIntent = PendingIntent.getService(this, 0, checkIntent, 0);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).setRepeating(AlarmManager.RTC,
                System.currentTimeMillis() + KEEP_ONLINE_INTERVAL, KEEP_ONLINE_INTERVAL, pendingIntent);
        return START_STICKY;
    }
}
