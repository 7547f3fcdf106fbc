/*
 * Bridges connectivity broadcasts to the call layer. The system builds a new NetworkManager for
 * each broadcast, but the receiver field is static and shared across them. As a result, the
 * time-tick receiver is registered at most once per process while that field stays set.
 */
package com.sylevo.cp365.linphone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.sylevo.cp365.service.SystemActionReceiver;
import com.sylevo.cp365.service.VICService;

/**
 * Receives connectivity broadcasts. When LinphoneManager is not instantiated, it starts VICService
 * rather than passing the change on, and registers SystemActionReceiver for the time tick.
 */
public class NetworkManager extends BroadcastReceiver {

    /**
     * Registered on the application context, so it outlives the single broadcast that created it.
     */
    private static BroadcastReceiver sTimeTickReceiver;

    @Override
    public void onReceive(Context context, Intent intent) {
        final ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Defaults to false when the broadcast carries no such extra, so a missing extra counts as
        // still connected.
        final Boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);

        if (LinphoneManager.isInstanciated()){
            // run() is called directly, so this executes synchronously on the receiving thread and
            // no new thread is started.
            new Runnable(){
                public void run() {
                    LinphoneManager.getInstance().connectivityChanged(connectivityManager, noConnectivity);
                }
            }.run();
        }
        else {
            Intent intents = new Intent().setClass(context, VICService.class);
            context.startService(intents);
            // Checked so that repeated broadcasts arriving before LinphoneManager exists don't
            // register a second receiver.
            if (sTimeTickReceiver == null) {
                sTimeTickReceiver = new SystemActionReceiver();
                context.getApplicationContext().registerReceiver(sTimeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
            }
        }

    }
}
