/*
 * Keeps VICService running from system broadcasts. After boot it starts the service and registers
 * for the once-a-minute time tick, and on each tick it starts the service again if
 * VICService.isServiceActive reports false.
 */
package com.sylevo.cp365.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

public class SystemActionReceiver extends BroadcastReceiver {
	private static final String LOG_TAG;
	private SharedPreferences preferences;
	public SystemActionReceiver() {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
        preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);

        String action = intent.getAction();
		if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
			context.startService(new Intent(Intent.ACTION_MAIN).setClass(context, VICService.class));
			// Time-tick broadcasts reach only receivers registered at runtime, so a new instance
			// is registered on the application context, which outlives this onReceive call.
			context.getApplicationContext().registerReceiver(new SystemActionReceiver(), new IntentFilter(Intent.ACTION_TIME_TICK));
		} else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
			boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
		} else if (Intent.ACTION_TIME_TICK.equals(action)) {
            // Restart the service if it is not running
            if (!VICService.isServiceActive()) {
                // VICService.onDestroy clears its instance, which is what turns the active check
                // false and leads to this restart.
                context.startService(new Intent().setClass(context, VICService.class));
            }
        }
	}

	static {
		LOG_TAG = SystemActionReceiver.class.getSimpleName();
	}
}
