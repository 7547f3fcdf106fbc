/*
 * Hosts a Linphone SIP core as a long-lived started service. onCreate loads preferences, creates
 * and starts the core through LinphoneManager, sets presence to Online, prepares a Wi-Fi lock and
 * publishes the static instance. It then enters the foreground through methods found by reflection
 * and schedules a 30-second repeating alarm that starts this service again. As the core's listener
 * it defers remote video proposals, holds the Wi-Fi lock while media streams run and posts
 * icon-state updates to the handler; isServiceActive and getInstance expose the instance, and
 * onDestroy tears down the core and clears it.
 */
package com.sylevo.cp365.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;

import com.sylevo.cp365.linphone.LinphoneManager;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.linphone.LinphonePreferenceManager;
import org.linphone.LinphoneSimpleListener;
import org.linphone.core.LinphoneAddress;
import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreException;
import org.linphone.core.LinphoneCoreFactoryImpl;
import org.linphone.core.OnlineStatus;
import org.linphone.mediastream.Log;
import org.linphone.mediastream.Version;

public final class VICService extends Service
        implements LinphoneSimpleListener.LinphoneServiceListener {

    /**
     * Starts true and is set to true again 50 ms after the core reports GlobalOn.
     */
    private static boolean ready = true;

    /**
     * Set in onCreate only after the core exists and cleared in onDestroy; notifyUser and
     * onCallStateChanged drop their work while it is null.
     */
    private static VICService instance;

    private static final String LOG_TAG = VICService.class.getSimpleName();

    private Handler handler = new Handler();
    /**
     * Never changes from true here, so isServiceActive in effect reports whether instance is set.
     */
    private boolean serviceActive = true;

    private static AlarmManager alarmManager;
    private static PendingIntent pendingIntent;

    public static boolean isServiceActive() {
        return instance != null && instance.serviceActive;
    }

    public static VICService getInstance() {
        // Throws instead of returning null, so callers not sure the service is up should test
        // isServiceActive first.
        if (!isServiceActive()) throw new RuntimeException("LinphoneService not instantiated yet");
        return instance;
    }

    private IncallIconState iconState = IncallIconState.IDLE;

    /**
     * Synchronized on the service; notifications that arrive before onCreate sets instance, or
     * after onDestroy clears it, are logged and dropped.
     */
    private synchronized void notifyUser(int id, Notification notification) {
        if (instance != null)
            notificationManager.notify(id, notification);
        else
            Log.i("Service not ready, discarding notification");
    }

    private synchronized void updateIconState(IncallIconState state) {
        if (state != iconState) {
            iconState = state;
            if (LinphoneManager.getLc().getCallsNb() != 0) {
                LinphoneCall currentCall = LinphoneManager.getLc().getCalls()[0];
                String remoteSipAddress = currentCall.getRemoteAddress().getUserName();
                String remoteDomain = currentCall.getRemoteAddress().getDomain();
                String remoteDisplayName = currentCall.getRemoteAddress().getDisplayName();
                LinphoneAddress address = null;
                try {
                    address = LinphoneCoreFactoryImpl.instance().createLinphoneAddress("sip:"+remoteSipAddress+"@"+remoteDomain);
                } catch (LinphoneCoreException e) {
                    e.printStackTrace();
                }
                address.setDisplayName(remoteDisplayName);

                // Get name of caller
                String contact = null;
                if (address.getDisplayName() == null)
                    contact = address.getUserName();
                else
                    contact = address.getDisplayName();

                // Posted under id 2, the id that onCreate cancels first, so an in-call
                // notification left from an earlier run is cleared.
                if (incallNotification != null)
                    notifyUser(2, incallNotification);
            }
        }
    }

    private WifiManager wifiManager;
    private WifiManager.WifiLock wifiLock;
    private NotificationManager notificationManager;

    // Compatibility methods
    private Method setForegroundMethod;
    private static final Class<?>[] SET_FOREGROUND_SIGNATURE = new Class[]{boolean.class};
    private Method startForegroundMethod;
    private Method stopForegroundMethod;
    private static final Class<?>[] START_FOREGROUND_SIGNATURE = new Class[]{int.class, Notification.class};
    private static final Class<?>[] STOP_FOREGROUND_SIGNATURE = new Class[]{boolean.class};
    private Object[] setForegroundArgs = new Object[1];
    private Object[] startForegroundArgs = new Object[2];
    private Object[] stopForegroundArgs = new Object[1];

    private Notification notification;
    private String displayText = "";
    private String statusText = "";
    private Notification incallNotification;

    /**
     * Only failures raised by the invoked method or by access checks are caught and logged, and
     * the service carries on.
     */
    private void invokeSafely(Method method, Object[] args) {
        try {
            method.invoke(this, args);
        } catch (InvocationTargetException e) {
            Log.w(e, "Unable to invoke method");
        } catch (IllegalAccessException e) {
            Log.w(e, "Unable to invoke method");
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        android.util.Log.d("LinphoneService", "enter ");
        LinphonePreferenceManager.getInstance(this);
        // Writes defaults from the preferences XML for keys that have no value yet; passing true
        // re-reads the file on every create without overwriting values already set.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, true);
        Log.i(" ==== Phone information dump ====");
        notificationManager = ((NotificationManager) getSystemService(NOTIFICATION_SERVICE));

        notificationManager.cancel(2);
        // The core must exist before getLc on the next line and before instance is published,
        // since call callbacks are ignored until then.
        LinphoneManager.createAndStart(this, this);

        LinphoneManager.getLc().setPresenceInfo(0, "", OnlineStatus.Online);
        wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, getPackageName() + "-wifi-call-lock");
        // Not reference-counted, so one release undoes any number of acquires; repeated
        // StreamsRunning acquires need only one release.
        wifiLock.setReferenceCounted(false);

        instance = this; // instance is ready once linphone manager has been created

        // Below API level 5 only setForeground(boolean) exists; from 5 on, startForeground and
        // stopForeground are looked up, and a failed lookup leaves the field null so the fallback
        // path below runs.
        if (Version.sdkStrictlyBelow(5)) {
            try {
                setForegroundMethod = getClass().getMethod("setForeground", SET_FOREGROUND_SIGNATURE);
            } catch (NoSuchMethodException e) {
                Log.e(e, "Couldn't find foreground method");
            }
        } else {
            try {
                startForegroundMethod = getClass().getMethod("startForeground", START_FOREGROUND_SIGNATURE);
                stopForegroundMethod = getClass().getMethod("stopForeground", STOP_FOREGROUND_SIGNATURE);
            } catch (NoSuchMethodException e) {
                Log.e(e, "Couldn't find startGoreground or stopForeground");
            }
        }

        notification = new NotificationCompat.Builder(this).setSmallIcon(R.drawable.ic_chat)
                .setContentTitle(getString(R.string.app_name)).build();
        Notification notif = notification;

        if (startForegroundMethod != null) {
            // Android 2.0 and later way of bring foreground; id 0 would not start it
            startForegroundArgs[0] = Integer.valueOf(1);
            startForegroundArgs[1] = notif;
            invokeSafely(startForegroundMethod, startForegroundArgs);
        } else {
            // Older path: marks the service foreground when setForeground was found, then posts
            // the notification under id 0 through notifyUser, which works because instance is
            // already set.
            if (setForegroundMethod != null) {
                setForegroundArgs[0] = Boolean.TRUE;
                invokeSafely(setForegroundMethod, setForegroundArgs);
            }
            // Fallback for pre-2.0, just display the notification as usual
            notifyUser(0, notif);
        }

        android.util.Log.e(LOG_TAG, "startPendingIntent");
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Request code 0 and flags 0 yield the same PendingIntent on every create, so setRepeating
        // replaces the earlier alarm instead of adding another.
        pendingIntent = PendingIntent.getService(this, 0, new Intent(this, VICService.class), 0);
        long firstime = System.currentTimeMillis() + 30 * 1000;
        long SYSTEM_TIME= 30 * 1000;

        // RTC fires by wall clock without waking the device: first at create time plus 30000 ms,
        // then every 30000 ms, each time starting this service, which recreates it if it was
        // killed.
        alarmManager.setRepeating(AlarmManager.RTC, firstime, SYSTEM_TIME, pendingIntent);
    }

    public final void updateIconForCall(LinphoneCall call) {
        LinphoneCore lc = LinphoneManager.getLc();
        // Icon choice: a given call shows VIDEO only when video is on and the camera is enabled,
        // else INCALL; with no call, zero calls give IDLE, a conference gives INCALL and anything
        // else gives PAUSE.
        if (call != null) {
            if (call.getCurrentParamsCopy().getVideoEnabled() && call.cameraEnabled()) updateIconState(IncallIconState.VIDEO);
            else updateIconState(IncallIconState.INCALL);
        } else {
            if (lc.getCallsNb() == 0) updateIconState(IncallIconState.IDLE);
            else if (lc.isInConference()) updateIconState(IncallIconState.INCALL); // Conf
            else updateIconState(IncallIconState.PAUSE);
        }
    }

    @Override
    public final void onRegistrationStateChanged(LinphoneCore.RegistrationState state, String message) {
    }

    @Override
    public final void onCallEncryptionChanged(LinphoneCall call, boolean encrypted, String authenticationToken) {
    }

    @Override
    public final void onGlobalStateChanged(LinphoneCore.GlobalState state, String message) {
        if (state == LinphoneCore.GlobalState.GlobalOn) {
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    ready = true;
                }
            }, 50);
        }
    }

    @Override
    public final void onDisplayStatus(String message) {
        handler.post(new Runnable() {

            @Override
            public void run() {
            }
        });
    }

    @Override
    public final void tryingNewOutgoingCallButAlreadyInCall() {
        handler.post(new Runnable() { @Override
            public void run() { } });
    }

    @Override
    public final void tryingNewOutgoingCallButCannotGetCallParameters() {
        handler.post(new Runnable() { @Override
            public void run() { } });
    }

    @Override
    public final void tryingNewOutgoingCallButWrongDestinationAddress() {
        handler.post(new Runnable() { @Override
            public void run() { } });
    }

    @Override
    public final void onCallStateChanged(final LinphoneCall call, final LinphoneCall.State state, final String message) {
        // Callbacks fired while LinphoneManager.createAndStart runs in onCreate, before instance
        // is set, are dropped here.
        if (instance == null) {
            Log.i("Service not ready, discarding call state change to ", state.toString());
            return;
        }
        if (state == LinphoneCall.State.IncomingReceived) {
        }

        if (state == LinphoneCall.State.CallUpdatedByRemote) {
            // If the correspondent proposes video while audio call
            boolean remoteVideo = call.getRemoteParams().getVideoEnabled();
            boolean localVideo = call.getCurrentParamsCopy().getVideoEnabled();
            boolean autoAcceptCameraPolicy = LinphoneManager.getInstance().isAutoAcceptCamera();
            // Defers only when the remote side proposes video, the local side has none,
            // auto-accept is off and no conference runs; deferCallUpdate keeps the proposal
            // pending instead of accepting it, and a failure is only printed.
            if (remoteVideo && !localVideo && !autoAcceptCameraPolicy && !LinphoneManager
                    .getLc().isInConference()) {
                try {
                    LinphoneManager.getLc().deferCallUpdate(call);
                } catch (LinphoneCoreException e) {
                    e.printStackTrace();
                }
            }
        }

        if (state == LinphoneCall.State.StreamsRunning) {
                wifiLock.acquire();
        }

        if (state == LinphoneCall.State.CallEnd || state == LinphoneCall.State.Error) {
            // Released only when no calls remain, so ending one of two calls keeps the lock held
            // for the other.
            if (LinphoneManager.getLc().getCallsNb() <= 0)
                wifiLock.release();
        }

        if (state == LinphoneCall.State.CallReleased)
            try {
                new Thread() {
                    @Override
                    public void run() {
                    }
                }.start();
            } catch (Exception e) {
            }
        // The icon work runs later on the handler's thread; a null call is handled by
        // updateIconForCall's no-call branch.
        handler.post(new Runnable() {
            @Override
            public void run() {
                updateIconForCall(call);
            }
        });

    }

    @Override
    public final void onRingerPlayerCreated(MediaPlayer mRingerPlayer) {
        try {
            Context context = getApplicationContext();
            // Uses the app's raw ringtone; the descriptor is closed once the player has it, and an
            // IOException is logged, leaving the player as the core created it.
            AssetFileDescriptor afd = context.getResources().openRawResourceFd(R.raw.ringtone);
            if (afd != null) {
                mRingerPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
            }
        } catch (IOException e) {
            Log.e(e, "Cannot set ringtone");
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; the intent and
        // flags are not read.
        return START_STICKY;
    }

    @Override
    public final void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    private enum IncallIconState {
        INCALL, PAUSE, VIDEO, IDLE;
    }

    @Override
    public final synchronized void onDestroy() {
        // Tears down the core, drops the Wi-Fi lock, then clears instance so isServiceActive turns
        // false and the next time tick in SystemActionReceiver starts the service again.
        LinphoneManager.destroy();
        wifiLock.release();
        instance = null;
        super.onDestroy();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
