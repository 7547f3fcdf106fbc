/*
 * Sets up the state a logged-in, located user leaves behind, so UI tests can open screens
 * directly. login registers and signs in a fresh account against the test server through the app's
 * own AppClient, then writes the token, session, account and user id where the app reads them.
 * locate and gps supply a position in two ways: as stored settings, or as a last-known GPS fix for
 * the location client to find. open, answer, pull, row and startedClass drive a screen and read
 * what it started. Call login and locate or gps before open, so the screen is created with that
 * state in place.
 */
package com.sylevo.cp365.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sylevo.cp365.AppTest;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.util.CaiboSetting;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

import rx.Observable;

import static org.robolectric.Shadows.shadowOf;

/** Screens of a logged-in patient at a located device: the login and location helpers. */
public abstract class ScreenTest extends AppTest {

    protected static AppClient client() {
        return CaiboApp.getInstance().getAppComponent().getAppClient();
    }

    /** The answer of a call made as the screens make it (delivered on the main looper). */
    @SuppressWarnings("unchecked")
    protected static <T> T await(Observable<T> call) throws Exception {
        // Slot 0 holds the value and slot 1 the error; an array lets the lambdas write to both.
        final Object[] answer = new Object[2];
        // A null value leaves slot 0 empty, so the wait condition holds only on a non-null value
        // or an error; a later value overwrites an earlier one.
        call.subscribe(value -> answer[0] = value, error -> answer[1] = error);
        waitFor(() -> answer[0] != null || answer[1] != null);
        if (answer[1] != null) {
            // A failed call fails the test, with the call's error kept as the cause.
            throw new AssertionError((Throwable) answer[1]);
        }
        return (T) answer[0];
    }

    /** Registers a new patient with a real name and logs in, storing what LoginActivity stores. */
    protected static Account login(String realName) throws Exception {
        AppClient client = client();
        // Builds a fresh 11-digit number starting with 137 from the microsecond clock, so each
        // login registers a new user: 123456789012 µs % 100000000 = 56789012 gives 13756789012,
        // and %08d keeps leading zeros, so 42 gives 13700000042.
        String mobile = "137" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
        // The code id from the send step goes to register along with the code itself.
        String codeId = await(client.sendAuthCode(mobile, "0", "1")).getCodeid();
        // The code is read back from the test server for this number; the password "abc123" is the
        // one login below uses.
        await(client.register(mobile, "abc123", server.lastCode(mobile), codeId, "", "2"));
        // No session exists yet, so the new user's id comes from the test server by mobile; the
        // real name fills two of the profile's fields.
        await(client.updateUserProfile(server.userIdOf(mobile), realName, "0", "30", "", realName, "110101199001011234", ""));
        LoginData login = await(client.login(mobile, "abc123"));
        UserInfo info = login.getUser();
        // The account is filled field by field from the login answer's user, with nickName left
        // empty.
        Account account = new Account();
        account.userId = info.getUserId();
        account.userMobile = info.getUserMobile();
        account.nickName = "";
        account.trueName = info.getUserRealName();
        account.userAccountStatus = info.getUserAccountStatus();
        account.userHeadPicUrl = info.getUserHeadPicUrl();
        account.userSex = info.getUserSex();
        account.userType = info.getUserType();
        account.userName = info.getUserName();
        account.userStatus = info.getUserStatus();
        account.userIdCardNo = info.getUserIdCardNo();
        CaiboApp.getInstance().setToken(login.getToken());
        client.saveSessionId(login.getSessionId());
        CaiboApp.getInstance().getAppComponent().getAccountManager().saveAccount(account);
        CaiboSetting.putString(CaiboApp.getInstance(), "userid", account.userId);
        // Runs the tasks that the saves above posted to the main looper, so they are done before a
        // screen is opened.
        shadowOf(Looper.getMainLooper()).idle();
        return account;
    }

    /** What MainActivity's location listener stores for a device in Beijing. */
    protected static void locate() {
        // The values are stored as strings under the keys as spelled here; 131 is also the code
        // the Baidu location stub gives for 北京.
        CaiboSetting.putString(CaiboApp.getInstance(), "LONGTITUDE", "116.4174");
        CaiboSetting.putString(CaiboApp.getInstance(), "LATITUDE", "39.9142");
        CaiboSetting.putString(CaiboApp.getInstance(), "CITY", "北京市");
        CaiboSetting.putString(CaiboApp.getInstance(), "CITYCODE", "131");
    }

    /** A GPS fix in Beijing, as the device reports it. */
    protected static void gps() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(116.4174);
        fix.setLatitude(39.9142);
        // The time is set to now so this fix wins the location client's newest-fix comparison
        // against other providers' last-known fixes.
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) CaiboApp.getInstance().getSystemService(Context.LOCATION_SERVICE);
        // The provider must be enabled because the location client reads only enabled providers; a
        // client without its GPS option still skips this fix.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass points the given intent at screen, changing the caller's intent; setup runs the
        // activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(screen, intent.setClass(CaiboApp.getInstance(), screen)).setup().get();
    }

    /** Taps the row and answers the screen it starts for a result with data. */
    protected static void answer(Activity activity, int row, Intent data) {
        // The row's click must start an activity for result; if none was started,
        // getNextStartedActivityForResult gives null and reading its intent throws.
        activity.findViewById(row).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // receiveResult answers the request that was started, so the activity's onActivityResult
        // gets that request code with RESULT_OK and data.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
    }

    /** The laid-out row of a RecyclerView. */
    /** Runs what pulling the list down runs: its refresh listener. */
    protected static void pull(SwipeRefreshLayout layout) throws Exception {
        // Reads the layout's private listener field by reflection; no spinner is shown, and a
        // layout with no listener gives null, so onRefresh throws.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    protected static View row(RecyclerView list, int position) {
        // A fixed 1080 by 1920 measure and layout makes the list bind holders for the rows that
        // fit; a position outside them gives a null holder, and itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String startedClass(Activity activity) {
        // Takes the next started intent off the shadow's queue, so a second call sees the one
        // after it; the result is null when the activity started nothing more.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
