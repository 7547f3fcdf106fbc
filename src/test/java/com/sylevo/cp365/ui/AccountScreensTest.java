/*
 * Runs the account screens as Robolectric activities against the test server. It covers login by
 * password and by WeChat, QQ or Huawei, registration, password reset and change, profile
 * completion, settings, personal info, the real-name check and feedback. Helpers register patients
 * directly through the client, type into views, tap and idle the main looper, and wait for the
 * next started activity. A test moves to the next screen by opening the started intent itself. The
 * @After method clears the third-party identities a test set, so each test starts with none.
 */
package com.sylevo.cp365.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.customview.PickerUI.PickerUI;
import com.sylevo.cp365.ui.activity.BoundPhoneActivity;
import com.sylevo.cp365.ui.activity.ChangePassWordActivity;
import com.sylevo.cp365.ui.activity.CompleteUserInfoActivity;
import com.sylevo.cp365.ui.activity.FindPasswordActivity;
import com.sylevo.cp365.ui.activity.FindPasswordConfirmActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.PersonalFeedBackActivity;
import com.sylevo.cp365.ui.activity.PersonalInfoActivity;
import com.sylevo.cp365.ui.activity.RegisterActivity;
import com.sylevo.cp365.ui.activity.SettingActivity;
import com.sylevo.cp365.ui.activity.TrueNameCheckActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.CameraUtil;
import com.sylevo.cp365.util.HuaweiUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;
import com.sylevo.o2o.mingyi_guahao.demander.wxapi.WXEntryActivity;
import com.tencent.connect.auth.QQAuth;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountScreensTest extends ScreenTest {
    private static final String PASSWORD = "abc123";

    @After
    public void signInServicesCancelAgain() {
        // The test identities for QQ, Huawei and WeChat are cleared here; a later test's first
        // taps on these buttons must start nothing.
        QQAuth.setTestIdentity(null);
        HuaweiUtil.logout();
        server.weixinIdentity(null);
    }

    private static String newMobile() {
        // Builds a mobile from the current time in microseconds, kept to eight digits. For
        // example, 5123456789 microseconds gives 23456789 and the mobile 13523456789. Two calls in
        // the same microsecond would give the same number.
        return "135" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
    }

    /** A patient registered through the server's calls; with a real name when one is given. */
    private static String patient(String realName) throws Exception {
        String mobile = newMobile();
        String codeId = await(client().sendAuthCode(mobile, "0", "1")).getCodeid();
        await(client().register(mobile, PASSWORD, server.lastCode(mobile), codeId, "", "2"));
        // With a name, the profile is filled in, so login returns it as the true name. With null,
        // the profile stays incomplete, and login then leads to CompleteUserInfoActivity.
        if (realName != null) {
            await(client().updateUserProfile(server.userIdOf(mobile), realName, "0", "30", "", realName, "", ""));
        }
        return mobile;
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** A tap, then the main looper runs (ButterKnife lets the next click through only after that). */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the login form; returns the form. */
    private static LoginActivity signIn(String mobile, String password) throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.login_et_username, mobile);
        type(login, R.id.login_et_password, password);
        tap(login, R.id.login_btn_confirm);
        // Returns once the app has a current account; the login form may still be finishing.
        waitFor(() -> CaiboApp.getInstance().getCurrentAccount() != null);
        return login;
    }

    /** Asks for a code on the screen and types what the server sent. */
    private static void enterCode(Activity screen, String mobile, int button, int field) throws Exception {
        Button send = (Button) screen.findViewById(button);
        tap(screen, button);
        // The button turns disabled after the tap sends the code request; only then is lastCode
        // read, so the code typed belongs to this request.
        waitFor(() -> !send.isEnabled());
        type(screen, field, server.lastCode(mobile));
    }

    private static Intent next(Activity screen) throws Exception {
        // A one-element array lets the lambda keep the intent it found. Robolectric's
        // getNextStartedActivity removes the intent it returns, so it cannot be asked for a second
        // time.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Fills CompleteUserInfoActivity with a name and a sex, and checks that it goes on to MainActivity. */
    private static CompleteUserInfoActivity completeProfile(Intent next, String name, int sex) throws Exception {
        CompleteUserInfoActivity complete = open(CompleteUserInfoActivity.class, next);
        type(complete, R.id.completeinfo_et_name, name);
        // sex is a view id, R.id.ibMale or R.id.ibFemale, tapped like a button.
        tap(complete, sex);
        tap(complete, R.id.completeInfo_btn_nextstep);
        waitFor(complete::isFinishing);
        assertEquals(MainActivity.class.getName(), startedClass(complete));
        return complete;
    }

    private static Account me() {
        return CaiboApp.getInstance().getCurrentAccount();
    }

    @Test
    public void loginWithMobileAndPasswordOpensMainAndKeepsTheSession() throws Exception {
        String mobile = patient("周敏");
        LoginActivity login = signIn(mobile, PASSWORD);
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), startedClass(login));
        assertEquals(server.userIdOf(mobile), me().userId);
        assertEquals("周敏", me().trueName);
        // A successful login also saves the session id in default preferences, the mobile as the
        // last login name, and the user id in "client_preferences".
        assertFalse(PreferenceManager.getDefaultSharedPreferences(CaiboApp.getInstance()).getString("sessionId", "").isEmpty());
        assertEquals(mobile, CaiboSetting.getString2(CaiboApp.getInstance(), "lastAccout_loginname", ""));
        assertEquals(me().userId, CaiboApp.getInstance().getSharedPreferences("client_preferences", 0).getString("userId", null));
    }

    @Test
    public void loginRefusesWrongPasswordsAndProviderAccounts() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.login_et_username, patient(null));
        type(login, R.id.login_et_password, "wrong1");
        tap(login, R.id.login_btn_confirm);
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // This mobile and password belong to an account the server holds as a provider, which the
        // form refuses with its own toast. Neither attempt sets a current account or closes the
        // form.
        type(login, R.id.login_et_username, "13900000101");
        type(login, R.id.login_et_password, "provider101");
        tap(login, R.id.login_btn_confirm);
        waitFor(() -> "请用患者账号登录".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(me());
        assertFalse(login.isFinishing());
    }

    @Test
    public void thirdPartyLoginBindsAPhoneForANewUser() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        // No identities are set yet, so none of the three taps starts an activity; the WeChat tap
        // ends with the not-installed toast.
        for (int button : new int[]{R.id.login_third_wechat, R.id.login_third_qq, R.id.login_third_huawei}) {
            tap(login, button);
        }
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(startedClass(login));
        HuaweiUtil.setAccount("hw-" + System.nanoTime());
        tap(login, R.id.login_third_huawei);
        // The login source extra tells the screens which service signed in: "2" for Huawei here,
        // "1" for QQ below and "0" for WeChat in the next test.
        assertEquals("2", next(login).getStringExtra("key_loginsource"));
        QQAuth.setTestIdentity("qq-" + System.nanoTime());
        tap(login, R.id.login_third_qq);
        Intent bind = next(login);
        assertEquals(BoundPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("1", bind.getStringExtra("key_loginsource"));
        assertNull(me());

        // Binding a new phone with a correct code finishes this screen, logs the new mobile in and
        // leads on to CompleteUserInfoActivity.
        BoundPhoneActivity bound = open(BoundPhoneActivity.class, bind);
        String mobile = newMobile();
        type(bound, R.id.register_et_username, mobile);
        type(bound, R.id.register_et_password, PASSWORD);
        enterCode(bound, mobile, R.id.register_tv_getconfirmcode, R.id.register_et_inputconfirmcode);
        tap(bound, R.id.register_btn_register);
        waitFor(bound::isFinishing);
        Intent next = next(bound);
        assertEquals(CompleteUserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(mobile, me().userMobile);
        completeProfile(next, "秦岚", R.id.ibMale);
        assertEquals("秦岚", me().trueName);

        CaiboApp.getInstance().logout();
        LoginActivity again = open(LoginActivity.class, new Intent());
        // After logout the same QQ identity logs straight into the bound user, with no bind step.
        tap(again, R.id.login_third_qq);
        waitFor(() -> me() != null);
        assertEquals(server.userIdOf(mobile), me().userId);
    }

    /** WeChat answers as opensdk's channel carries an answer: it starts the app's WXEntryActivity. */
    private static void weChatAnswers(BaseResp answer) {
        Bundle bundle = new Bundle();
        // The answer is packed into a bundle with the token key. MMessageActV2.send then starts
        // WXEntryActivity. Robolectric only records started activities, so the test builds
        // WXEntryActivity from the recorded intent.
        answer.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = CaiboApp.getInstance().getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        MMessageActV2.send(CaiboApp.getInstance(), args);
        Intent entry = shadowOf(CaiboApp.getInstance()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), entry.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, entry).setup();
    }

    @Test
    public void weChatEntryPassesTheSignInAndTheShareAnswersOn() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        server.weixinIdentity("wx-" + System.nanoTime());
        SendAuth.Resp earlier = new SendAuth.Resp();
        earlier.code = "earlier-code";
        // An answer whose state does not match LoginActivity.wechatState must be ignored; after 20
        // rounds of 100 ms with the looper idled, nothing has been started.
        earlier.state = "an-earlier-request";
        weChatAnswers(earlier);
        for (int wait = 0; wait < 20; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(startedClass(login));
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "wx-code";
        // With the matching state the code is exchanged, and a new WeChat user goes to
        // BoundPhoneActivity with login source "0".
        auth.state = LoginActivity.wechatState;
        weChatAnswers(auth);
        Intent bind = next(login);
        assertEquals(BoundPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("0", bind.getStringExtra("key_loginsource"));
        // A share answer is passed on as a broadcast; the latest broadcast must carry the share
        // action.
        weChatAnswers(new SendMessageToWX.Resp());
        List<Intent> sent = shadowOf(CaiboApp.getInstance()).getBroadcastIntents();
        assertEquals("com.sylevo.caibo.weixinshare.RECEIVER_ACTION", sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void registerRefusesAWrongCodeThenSavesTheAccount() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        tap(login, R.id.login_btn_register);
        // The register button starts RegisterActivity for a result; the test then opens its own
        // RegisterActivity with an empty intent.
        assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivityForResult().intent.getComponent().getClassName());
        RegisterActivity register = open(RegisterActivity.class, new Intent());
        String mobile = newMobile();
        type(register, R.id.register_et_username, mobile);
        type(register, R.id.register_et_password, PASSWORD);
        enterCode(register, mobile, R.id.register_getconfirmcode, R.id.register_et_inputconfirmcode);
        String code = server.lastCode(mobile);
        // The wrong code is whichever of 111111 and 222222 differs from the real one, so it can
        // never match by chance.
        type(register, R.id.register_et_inputconfirmcode, "111111".equals(code) ? "222222" : "111111");
        tap(register, R.id.register_btn_register);
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code must not create a user on the server.
        assertNull(server.userIdOf(mobile));
        type(register, R.id.register_et_inputconfirmcode, code);
        tap(register, R.id.register_btn_register);
        waitFor(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(server.userIdOf(mobile), me().userId);
        // The correct code registers the mobile, shows the success toast and makes it the current
        // account with userType "2".
        assertEquals("2", me().userType);
    }

    @Test
    public void forgottenPasswordIsReplacedAfterTheCode() throws Exception {
        String mobile = patient("吴刚");
        LoginActivity login = open(LoginActivity.class, new Intent());
        // The reset path runs from the confirm screen to the new-password screen to LoginActivity,
        // and the new password must then work on the login form.
        tap(login, R.id.login_tv_forgetpassword);
        assertEquals(FindPasswordConfirmActivity.class.getName(), startedClass(login));
        FindPasswordConfirmActivity confirm = open(FindPasswordConfirmActivity.class, new Intent());
        type(confirm, R.id.findpwdconfirm_et_userphone, mobile);
        enterCode(confirm, mobile, R.id.findpwdconfirm_btn_getconfirmcode, R.id.findpwdconfirm_et_confirmcode);
        tap(confirm, R.id.findpwdconfirm_btn_confirm);
        FindPasswordActivity reset = open(FindPasswordActivity.class, next(confirm));
        type(reset, R.id.findpassword_et_newpwd, "new_pass9");
        type(reset, R.id.findpassword_et_confirmpwd, "new_pass9");
        tap(reset, R.id.findpassword_btn);
        assertEquals(LoginActivity.class.getName(), next(reset).getComponent().getClassName());
        signIn(mobile, "new_pass9");
        assertEquals(server.userIdOf(mobile), me().userId);
    }

    @Test
    public void completedProfileLogsInAgainWithTheName() throws Exception {
        String mobile = patient(null);
        LoginActivity login = signIn(mobile, PASSWORD);
        // A patient with no name is sent from login to CompleteUserInfoActivity, started for a
        // result.
        Intent next = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(CompleteUserInfoActivity.class.getName(), next.getComponent().getClassName());
        CompleteUserInfoActivity complete = completeProfile(next, "郑洁", R.id.ibFemale);
        // Completing the profile returns RESULT_OK and stores the name with sex "1" for the female
        // button.
        assertEquals(Activity.RESULT_OK, shadowOf(complete).getResultCode());
        assertEquals("郑洁", me().trueName);
        assertEquals("1", me().userSex);
        // The age the server reports is compared with the current year minus 1980, the birth year
        // the form sends when none is picked.
        assertEquals("the default birth date, 1 January 1980", String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1980),
                await(client().login(mobile, PASSWORD)).getUser().getUserAge());
    }

    @Test
    public void profilePickerShowsTheDefaultBirthYear() throws Exception {
        CompleteUserInfoActivity complete = open(CompleteUserInfoActivity.class, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        ListView years = ((PickerUI) complete.findViewById(R.id.picker_ui_view)).firstColumn;
        // The third row of the year column is the one expected to show 1980 once the picker has
        // been laid out.
        assertEquals("1980年", ((TextView) years.getChildAt(2)).getText().toString());
    }

    @Test
    public void passwordIsChangedFromTheSettings() throws Exception {
        String mobile = login("冯涛").userMobile;
        SettingActivity settings = open(SettingActivity.class, new Intent());
        tap(settings, R.id.fixpassword_rl);
        ChangePassWordActivity change = open(ChangePassWordActivity.class, shadowOf(settings).getNextStartedActivity());
        int[] rows = {R.id.lin1, R.id.lin2, R.id.lin3};
        String[] texts = {PASSWORD, "xyz789", "xyz789"};
        // Each row keeps its input as the first child of its last child; the rows take the old
        // password, the new one and its confirmation, in that order.
        for (int i = 0; i < 3; i++) {
            ViewGroup row = (ViewGroup) change.findViewById(rows[i]);
            ((TextView) ((ViewGroup) row.getChildAt(row.getChildCount() - 1)).getChildAt(0)).setText(texts[i]);
        }
        tap(change, R.id.password_change_ok);
        waitFor(change::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // After the change, logging in with the new password must succeed for the same mobile.
        assertEquals(mobile, await(client().login(mobile, "xyz789")).getUser().getUserMobile());
    }

    @Test
    public void settingsClearTheCameraCacheAndKeepTheMessageSound() throws Exception {
        File photo = new File(CameraUtil.getPhotoPath());
        photo.getParentFile().mkdirs();
        assertTrue(photo.createNewFile());
        // A photo file is created at the camera path, and external storage is reported as mounted,
        // before the settings screen opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SettingActivity settings = open(SettingActivity.class, new Intent());
        tap(settings, R.id.clearcache_rl);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The cache row opens an AlertDialog, and its positive button confirms. The photo file
        // must then be gone and the success toast shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(photo.exists());
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        tap(settings, R.id.message_rl);
        // After one tap on the message row, "messagenotify" reads true, and a reopened settings
        // screen shows the sound checkbox checked.
        assertTrue(CaiboSetting.getBooleanOr(settings, "messagenotify", false));
        SettingActivity reopened = open(SettingActivity.class, new Intent());
        assertTrue(((CheckBox) reopened.findViewById(R.id.voicecheckbox)).isChecked());
    }

    @Test
    public void personalInfoLoadsAndSavesTheMeasurements() throws Exception {
        login("褚静");
        PersonalInfoActivity info = open(PersonalInfoActivity.class, new Intent());
        // The screen fills in asynchronously, so the test waits for the name before reading the
        // other fields.
        waitFor(() -> "褚静".equals(((TextView) info.findViewById(R.id.username_tv)).getText().toString()));
        assertEquals("男", ((TextView) info.findViewById(R.id.usersex_tv)).getText().toString());
        type(info, R.id.userheight_tv, "172");
        type(info, R.id.userweight_tv, "65");
        type(info, R.id.waistline_tv, "80");
        // Saving is the order_menu_myaccount menu item; the screen finishes after saving, and a
        // reopened screen must show 172, 65 and 80.
        shadowOf(info).clickMenuItem(R.id.order_menu_myaccount);
        waitFor(info::isFinishing);
        PersonalInfoActivity reopened = open(PersonalInfoActivity.class, new Intent());
        waitFor(() -> "65".equals(((TextView) reopened.findViewById(R.id.userweight_tv)).getText().toString()));
        assertEquals("172", ((TextView) reopened.findViewById(R.id.userheight_tv)).getText().toString());
        assertEquals("80", ((TextView) reopened.findViewById(R.id.waistline_tv)).getText().toString());
    }

    @Test
    public void trueNameIsVerifiedWithAnUploadedPhoto() throws Exception {
        String mobile = patient("卫东");
        signIn(mobile, PASSWORD);
        TrueNameCheckActivity check = open(TrueNameCheckActivity.class, new Intent());
        waitFor(() -> mobile.equals(((TextView) check.findViewById(R.id.usermobile_et)).getText().toString()));
        ContentValues image = new ContentValues();
        image.put(MediaStore.MediaColumns.DISPLAY_NAME, "idcard.jpg");
        image.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // A row inserted into MediaStore supplies both a content Uri and a file path in the DATA
        // column. An 8×8 JPEG is written at that path so the picked image has real content.
        Uri picked = check.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        Cursor row = check.getContentResolver().query(picked, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        row.moveToFirst();
        File photo = new File(row.getString(0));
        photo.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        tap(check, R.id.uploadpic_ll);
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        // The gallery choice starts an activity for a result, and the test answers it with the
        // picked Uri as the chosen image.
        shadowOf(check).receiveResult(shadowOf(check).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        String[] url = new String[1];
        // The upload finishes asynchronously, so each poll taps the thumbnail and reads the
        // preview's "imageurl" extra until it is non-empty.
        waitFor(() -> {
            tap(check, R.id.checkimg_iv);
            Intent preview = shadowOf(check).getNextStartedActivity();
            url[0] = preview == null ? null : preview.getStringExtra("imageurl");
            return url[0] != null && !url[0].isEmpty();
        });
        // The served file name carries "u", the user id and an underscore.
        assertTrue(url[0].contains("/files/u" + me().userId + "_"));
        type(check, R.id.name_et, "卫东");
        type(check, R.id.useridcard_et, "110101199001011237");
        // Submitting the name and ID card number must set the local userStatus to "2", and a fresh
        // login must return the same ID number and status.
        shadowOf(check).clickMenuItem(R.id.order_menu_myaccount);
        waitFor(check::isFinishing);
        assertEquals("2", me().userStatus);
        UserInfo user = await(client().login(mobile, PASSWORD)).getUser();
        assertEquals("110101199001011237", user.getUserIdCardNo());
        assertEquals("2", user.getUserStatus());
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        Account me = login("蒋丽");
        PersonalFeedBackActivity feedback = open(PersonalFeedBackActivity.class, new Intent());
        type(feedback, R.id.my_feedback_edit, "预约时间希望更灵活");
        tap(feedback, R.id.my_feedback_commit_btn);
        waitFor(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The server must hold exactly one feedback entry for this user, with the typed text.
        assertEquals(Collections.singletonList("预约时间希望更灵活"), server.feedbackOf(me.userId));
    }
}
