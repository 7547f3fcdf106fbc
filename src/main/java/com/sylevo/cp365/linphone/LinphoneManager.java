/*
 * Keeps one LinphoneCore per process behind static accessors. createAndStart must run once before
 * getInstance or getLc, which throw RuntimeException otherwise; destroy clears the instance so a
 * later createAndStart can succeed. Every static method that touches the instance, except getLc,
 * is synchronized on the class, and getLc reaches the instance through getInstance.
 */
package com.sylevo.cp365.linphone;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import org.linphone.LinphoneSimpleListener;
import org.linphone.core.LinphoneCore;
import org.linphone.mediastream.Log;

/**
 * Owns the one LinphoneCore of the app, created by VICService and passed its core events.
 */
public final class LinphoneManager {
    private static LinphoneManager instance;

    private final Context context;
    private final LinphoneCore lc;

    private LinphoneManager(Context context) {
        // Only the application context is kept, so the singleton does not hold on to the Activity
        // or Service that created it.
        this.context = context.getApplicationContext();
        this.lc = new LinphoneCore();
    }

    /**
     * Creates the core and reports it ready (GlobalOn) to the listener.
     */
    public static synchronized void createAndStart(Context context, LinphoneSimpleListener.LinphoneServiceListener listener) {
        // A second call without destroy in between throws instead of replacing the existing core.
        if (instance != null) {
            throw new RuntimeException("Linphone Manager is already initialized");
        }
        instance = new LinphoneManager(context);
        // The listener runs synchronously, still under the class lock, after the instance is
        // stored, so getInstance already succeeds inside the callback.
        listener.onGlobalStateChanged(LinphoneCore.GlobalState.GlobalOn, "Ready");
    }

    public static synchronized boolean isInstanciated() {
        return instance != null;
    }

    public static synchronized LinphoneManager getInstance() {
        if (instance == null) {
            throw new RuntimeException("Linphone Manager should be created before accessed");
        }
        return instance;
    }

    public static LinphoneCore getLc() {
        return getInstance().lc;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    /**
     * The "accept video automatically" setting; off unless set.
     */
    public boolean isAutoAcceptCamera() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_video_automatically_accept_video_key", false);
    }

    public void connectivityChanged(ConnectivityManager cm, boolean noConnectivity) {
        NetworkInfo info = cm.getActiveNetworkInfo();
        // The core is marked unreachable when the broadcast says there is no connectivity, when
        // there is no active network, or when that network is DISCONNECTED. Any state other than
        // CONNECTED, such as CONNECTING, leaves the core's flag as it was.
        if (noConnectivity || info == null || info.getState() == NetworkInfo.State.DISCONNECTED) {
            Log.i("No connectivity: setting network unreachable");
            lc.setNetworkReachable(false);
        } else if (info.getState() == NetworkInfo.State.CONNECTED) {
            lc.setNetworkReachable(true);
        }
    }
}
