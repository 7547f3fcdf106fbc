package com.sylevo.cp365;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import stubs.server.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the replacement backend runs on a free loopback port and the app's
 * endpoints point at it, as they do for the start command.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer server;

    /**
     * One server for the whole run: AppClient keeps its service for the process.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new BackendServer();
            String url = server.start();
            System.setProperty("app.backend", url);
            System.setProperty("upload.backend", url);
            System.setProperty("weixin.backend", url);
        }
    }

    /**
     * A device has an Android id; Robolectric's starts empty.
     */
    @Before
    public void giveTheDeviceAnId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    /**
     * Queued work of a test (ButterKnife re-enables taps from a queued task) runs before the next. Then the screens
     * it left open close as the system closes them: their timers and late answers would otherwise run in the next
     * test, on its app that is not logged in yet (AppClient then opens the login screen and ErrorAction logs out).
     */
    @After
    public void drainMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        ActivityLifecycleMonitor screens = ActivityLifecycleMonitorRegistry.getInstance();
        for (Stage stage : new Stage[] {Stage.RESUMED, Stage.PAUSED, Stage.STOPPED, Stage.CREATED}) {
            for (Activity screen : screens.getActivitiesInStage(stage)) {
                screen.finish();
                if (stage == Stage.RESUMED) system.callActivityOnPause(screen);
                if (stage == Stage.RESUMED || stage == Stage.PAUSED) system.callActivityOnStop(screen);
                system.callActivityOnDestroy(screen);
            }
        }
    }

    /**
     * Runs the main looper until the condition holds: network answers arrive from worker threads.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            looper.idle();
        }
    }

    /**
     * The newest alert shown, or null; another dialog (the home tab's red-packet offer) may show after it.
     */
    protected static AlertDialog alert() {
        AlertDialog alert = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog) {
                alert = (AlertDialog) dialog;
            }
        }
        return alert;
    }
}
