/*
 * Drives the launch path against the shared test backend. It covers the splash screen's first-run
 * and token-login routing, the main screen's tabs, and a required update download. Each test that
 * changes the server, by stopping it or offering an update, puts it back in a finally block so
 * later tests see it as before.
 */
package com.sylevo.cp365;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sylevo.cp365.ui.activity.DummyActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.StartActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.security.Permission;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    /**
     * Builds the splash screen, waits until it has stored isFirstUse, then advances the main
     * looper past the 3-second delay and returns the screen it started next.
     */
    private Intent startFromLauncher() throws Exception {
        final StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // the device report reaches the server before the splash's 3 s are up
        waitFor(() -> CaiboSetting.getBooleanOr(start, "isFirstUse", false));
        // idleFor moves Robolectric's clock, so the 3 s pass without real waiting.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsTheIntroThenTheMainScreen() throws Exception {
        // Both launches run in one test because the second depends on the isFirstUse flag left by
        // the first. The first launch opens the intro, and the second goes to MainActivity.
        Intent first = startFromLauncher();
        assertEquals(DummyActivity.class.getName(), first.getComponent().getClassName());
        Intent second = startFromLauncher();
        assertEquals(MainActivity.class.getName(), second.getComponent().getClassName());
    }

    @Test
    public void tokenLoginThatCannotReachTheServerGoesOnToTheMainScreen() throws Exception {
        // Marks the intro as seen and sets a token so the splash takes the token-login route.
        CaiboSetting.putBoolean(RuntimeEnvironment.getApplication(), "isFirstUse", true);
        CaiboApp.getInstance().setToken("token");
        // The port is kept so the server comes back at the address that app.backend already names.
        int port = server.port();
        server.stop();
        try {
            final StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            // Finishing shows that the splash gave up on the unreachable server and moved on.
            waitFor(start::isFinishing);
            assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.start(port);
        }
    }

    @Test
    public void mainScreenShowsItsFourTabs() {
        CaiboSetting.putBoolean(RuntimeEnvironment.getApplication(), "hasupdate", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.maintab_rbtn_home, R.id.maintab_rbtn_todoor, R.id.maintab_rbtn_inquiry, R.id.maintab_rbtn_mine};
        for (int tab : tabs) {
            RadioButton button = (RadioButton) main.findViewById(tab);
            assertNotNull(button);
            // Clicks every tab in turn. The check after the loop shows only that the last tab left
            // a fragment in main_content.
            button.performClick();
        }
        assertNotNull(main.getSupportFragmentManager().findFragmentById(R.id.main_content));
    }

    @Test
    public void aRequiredUpdateIsDownloadedToTheDownloadsFolder() throws Exception {
        // The server offers version 1.30 against the app's 1.20, which the dialog text must show.
        server.offerUpdate("1.30", "2");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> alert() != null);
            AlertDialog update = alert();
            assertTrue(((TextView) update.findViewById(android.R.id.message)).getText().toString().startsWith("当前版本:1.20,发现新版本:1.30"));
            // The app ends the process after enqueuing the download. This manager turns that exit
            // into a SecurityException the test can catch and allows every other permission check.
            SecurityManager none = System.getSecurityManager();
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(Permission permission) {
                }

                @Override
                public void checkExit(int status) {
                    throw new SecurityException("the app exits once the download is enqueued");
                }
            });
            try {
                update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
            } catch (SecurityException exit) {
                assertTrue(main.isFinishing());
            } finally {
                // The previous manager is restored even if the click fails, so later tests run
                // unchanged.
                System.setSecurityManager(none);
            }
            DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
            Cursor download = downloads.query(new DownloadManager.Query());
            // Exactly one download must be queued, and it must target app-release.apk in the
            // public Downloads folder.
            assertEquals(1, download.getCount());
            download.moveToFirst();
            File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "app-release.apk");
            assertEquals(Uri.fromFile(apk).toString(), download.getString(download.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
        } finally {
            // Goes back to the current version so later tests are offered no update.
            server.offerUpdate("1.20", "1");
        }
    }
}
