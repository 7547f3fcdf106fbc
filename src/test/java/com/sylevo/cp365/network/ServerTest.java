/*
 * Exercises the app's network client against the test server from the test base, covering
 * registration, login, session expiry, booking, cancelling, paying after a top-up and picture
 * uploads. The register helper asks for a code and then registers with the code the server
 * recorded. The logIn helper logs that patient in and stores the token, session id, account and
 * "userid" setting, and book writes a location into settings before saving a visit order. Every
 * call goes through answer, which subscribes to the Observable and waits until an item or an error
 * has arrived. The ok helper turns an error into an assertion failure.
 */
package com.sylevo.cp365.network;

import android.content.Intent;
import android.graphics.Bitmap;

import com.sylevo.cp365.AppTest;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.AskListData;
import com.sylevo.cp365.caibodata.AuthCodeData;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.RegisterData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;
import com.sylevo.cp365.ui.activity.ChargeActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.StartActivity;
import com.sylevo.cp365.util.AccountManager;
import com.sylevo.cp365.util.CaiboSetting;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ServerTest extends AppTest {
    private static final String PASSWORD = "abc123";
    /**
     * Counts registrations in this test class so that each register() call builds a different
     * mobile; being static, it keeps counting across tests.
     */
    private static int users;

    /**
     * Looked up on every call, so it returns whatever client CaiboApp's component holds at that
     * moment.
     */
    private static AppClient client() {
        return CaiboApp.getInstance().getAppComponent().getAppClient();
    }

    private static AccountManager accounts() {
        return CaiboApp.getInstance().getAppComponent().getAccountManager();
    }

    /** The item or the Throwable the call ends with. */
    private static Object answer(Observable<?> call) throws Exception {
        // The first value delivered, item or Throwable, lands in this reference and waitFor runs
        // until it is non-null; a call that completes without an item or an error never meets that
        // condition.
        AtomicReference<Object> out = new AtomicReference<>();
        // onNext and onError feed the same setter, so one reference carries either outcome and the
        // caller tells them apart with instanceof.
        call.subscribe(out::set, out::set);
        waitFor(() -> out.get() != null);
        return out.get();
    }

    @SuppressWarnings("unchecked")
    private static <T> T ok(Observable<T> call) throws Exception {
        Object o = answer(call);
        // Any error, including a ServiceErrorThrowable from a server refusal, fails the test with
        // the error attached.
        if (o instanceof Throwable) {
            throw new AssertionError(o);
        }
        return (T) o;
    }

    /** Registers a new patient with the code the server sent; returns the mobile. */
    private static String register() throws Exception {
        // The counter is padded to four digits; for example, the third registration gives
        // 13655500003.
        String mobile = String.format("1365550%04d", ++users);
        AuthCodeData code = ok(client().sendAuthCode(mobile, "0", "0"));
        // Registering needs both the code the server recorded for this mobile and the code id from
        // the sendAuthCode answer, so sendAuthCode must come first.
        RegisterData r = ok(client().register(mobile, PASSWORD, server.lastCode(mobile), code.getCodeid(), "", "2"));
        assertEquals(mobile, r.getUser().getUserMobile());
        return mobile;
    }

    /** Logs a new patient in and stores the login as LoginActivity does. */
    private static LoginData logIn() throws Exception {
        LoginData d = ok(client().login(register(), PASSWORD));
        // The stored account is built from the login answer; nickName is set to an empty string
        // rather than left unset.
        Account a = new Account();
        a.userId = d.getUser().getUserId();
        a.userMobile = d.getUser().getUserMobile();
        a.userType = d.getUser().getUserType();
        a.userName = d.getUser().getUserName();
        a.userAccountStatus = d.getUser().getUserAccountStatus();
        a.nickName = "";
        // Token, session id, saved account and "userid" setting are all written before the wait,
        // which returns only once the app reports itself logged in.
        CaiboApp.getInstance().setToken(d.getToken());
        client().saveSessionId(d.getSessionId());
        accounts().saveAccount(a);
        CaiboSetting.putString(CaiboApp.getInstance(), "userid", a.userId);
        waitFor(() -> CaiboApp.getInstance().isLogin());
        return d;
    }

    /** A nurse visit booked as the booking form sends it, at the device's stored location. */
    private static String book(String userId, String price) throws Exception {
        CaiboApp app = CaiboApp.getInstance();
        // These three location settings are written before saveSubscribe is called.
        CaiboSetting.putString(app, "LONGTITUDE", "116.40");
        CaiboSetting.putString(app, "LATITUDE", "39.90");
        CaiboSetting.putString(app, "CITYCODE", "131");
        // The arguments are positional, following saveSubscribe's parameters; the price goes in as
        // given, and only the order id is taken from the answer.
        return ok(client().saveSubscribe(userId, null, "", "002", "002", "001", "", price, "换药", "2030-01-02 09:00", "2030-01-02 11:00",
                null, null, "北京市东城区1号", "", "", "", null, "", null, null, null, null, null, null, null, null, "1", null, null,
                null, null, null, null, null, null, null, null, "", "")).getData().getOrderId();
    }

    /**
     * A correct password yields a session id, a token and the server's user id for the mobile. The
     * same mobile with another password comes back as a ServiceErrorThrowable carrying the
     * server's message.
     */
    @Test
    public void registersLogsInAndRefusesAWrongPassword() throws Exception {
        String mobile = register();
        LoginData d = ok(client().login(mobile, PASSWORD));
        assertNotNull(d.getSessionId());
        assertNotNull(d.getToken());
        assertEquals(server.userIdOf(mobile), d.getUser().getUserId());

        // answer is used here instead of ok, because the refusal arrives as an error rather than
        // an item.
        Object refused = answer(client().login(mobile, "wrong1"));
        assertTrue(refused instanceof ServiceErrorThrowable);
        assertEquals("用户名或密码错误", ((Throwable) refused).getMessage());
    }

    @Test
    public void anExpiredSessionLogsOutToTheLoginScreen() throws Exception {
        logIn();
        server.expireSessions();
        // Setting up ChargeActivity makes a request while the sessions are expired; the logout
        // that follows is asynchronous, hence the wait.
        Robolectric.buildActivity(ChargeActivity.class).setup();
        waitFor(() -> !CaiboApp.getInstance().isLogin());
        // The activity started next is expected to be the login screen, and the current account is
        // expected to be gone.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(CaiboApp.getInstance().getCurrentAccount());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOrderIsBookedListedCancelledAndReadBack() throws Exception {
        String userId = logIn().getUser().getUserId();
        String orderId = book(userId, "100");
        // Page 1 is read, and its first entry must be the order just booked, with status "0".
        AskListData list = ok(client().getMyOrderList(userId, 1));
        assertEquals(orderId, list.getList().get(0).getOrderId());
        assertEquals("0", list.getList().get(0).getStatus());

        ok(client().cancelOrder(orderId, userId, "0"));
        // After cancelOrder, the order's detail reports status "3".
        MakeAppointmentDetailData order = ok(client().selectSubscribeOrder(orderId, "0"));
        assertEquals("3", order.getData().getOrderStatus());
    }

    @Test
    public void twoPicturesUploadedAtOnceArriveAsTwo() throws Exception {
        String userId = logIn().getUser().getUserId();
        // the inquiry screen asks for each picture's upload in one loop; a request reads its file only when it is sent
        List<Observable<UploadPicData>> uploads = new ArrayList<>();
        // Widths 30 and 40 make the two PNGs differ, so the bytes served back must differ too; if
        // both uploads sent the same file, the final assertion fails.
        for (int width : new int[] {30, 40}) {
            File photo = File.createTempFile("photo", ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(width, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Both Observables are created before either is subscribed; ok subscribes to each of
            // them only inside the assertion below.
            uploads.add(client().uploadPicFromStream(userId, photo.getPath()));
        }
        // Each returned URL is fetched, and the two byte arrays are compared.
        assertFalse(Arrays.equals(IOUtils.toByteArray(new URL(ok(uploads.get(0)).getUrl())), IOUtils.toByteArray(new URL(ok(uploads.get(1)).getUrl()))));
    }

    @Test
    public void aShortBalanceIsRefusedUntilATopUpIsConfirmed() throws Exception {
        String userId = logIn().getUser().getUserId();
        String orderId = book(userId, "150");
        // A new user starts below the 150 price, so the first payment is refused with the balance
        // message.
        assertTrue(server.balance(userId) < 150);
        Object refused = answer(client().payOrder(orderId, userId, "150", ""));
        assertEquals("余额不足，请先充值", ((ServiceErrorThrowable) refused).getMessage());

        // The top-up of 150 is then confirmed on the server with this user's latest recharge id,
        // before the payment is retried.
        assertNotNull(ok(client().recharge(userId, "150", "2")).getData());
        server.confirmRecharge(server.lastRechargeId(userId));
        BaseData paid = ok(client().payOrder(orderId, userId, "150", ""));
        assertEquals("0000", paid.getCode());
        // The balance must end at 0 (within 0.001), so the confirmed top-up covered exactly the
        // 150 that was paid.
        assertEquals(0, server.balance(userId), 0.001);
    }

    @Test
    public void theSplashLogsInWithTheSavedToken() throws Exception {
        // Only the token and the "userid" setting are stored here, not the account, so the splash
        // screen has to fetch and save the account itself.
        LoginData d = ok(client().login(register(), PASSWORD));
        String userId = d.getUser().getUserId();
        CaiboApp.getInstance().setToken(d.getToken());
        CaiboSetting.putString(CaiboApp.getInstance(), "userid", userId);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The account appears in AccountManager only after StartActivity's own login completes;
        // the splash must also leave a non-empty session id and start MainActivity.
        waitFor(() -> accounts().getAccount(userId) != null);
        assertTrue(CaiboApp.getInstance().getSessionId().length() > 0);
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUploadedPictureIsServedBackByItsUrlAndId() throws Exception {
        logIn();
        File pic = File.createTempFile("pic", ".jpg");
        Files.write(pic.toPath(), new byte[] {1, 2, 3});
        // Three raw bytes are uploaded from a file path. The answer must have code "0000" and a
        // url equal to jsonStr, and fetching that url must return the same three bytes.
        UploadPicData up = ok(client().uploadPicFromPath(pic.getPath()));
        assertEquals("0000", up.getCode());
        assertEquals(up.getUrl(), up.jsonStr);
        assertArrayEquals(new byte[] {1, 2, 3}, IOUtils.toByteArray(new URL(up.getUrl())));
    }
}
