/*
 * Covers the user's own screens and background pieces under Robolectric: the mine tab and logout,
 * a background service that reports the user's city, the call service started at boot, the intro
 * pager, the real-name notice, message detail, coupon picking, bank cards and addresses. Each test
 * logs in when it needs an account, acts on a screen or service, and checks views, started intents
 * or data read back through client() or server. BeijingGeocoder replaces Geocoder for one test so
 * that a location resolves to Beijing.
 */
package com.sylevo.cp365.ui;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.AddressData;
import com.sylevo.cp365.caibodata.BankCardData;
import com.sylevo.cp365.caibodata.exclution.MessageData;
import com.sylevo.cp365.service.BackGroundService;
import com.sylevo.cp365.service.CheckLatestIntentService;
import com.sylevo.cp365.service.VICService;
import com.sylevo.cp365.ui.activity.AddBankCardActivity;
import com.sylevo.cp365.ui.activity.DummyActivity;
import com.sylevo.cp365.ui.activity.InsertAddressActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.MessageDetailActivity;
import com.sylevo.cp365.ui.activity.MyCouponsActivity;
import com.sylevo.cp365.ui.activity.TrueNameCheckActivity;
import com.sylevo.cp365.ui.activity.TrueNameCheckNoticeActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class PersonalScreensTest extends ScreenTest {

    @Test
    public void mineTabShowsTheUserAndLogsOut() throws Exception {
        login("李明");
        CaiboSetting.putBoolean(RuntimeEnvironment.getApplication(), "hasupdate", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.maintab_rbtn_mine).performClick();
        // Idling lets the tab switch finish before the personal views are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The same view is read again after logout, so the check is on the live view and not on a
        // fresh lookup.
        final TextView name = (TextView) main.findViewById(R.id.personal_name);
        assertEquals("李明", name.getText().toString());
        main.findViewById(R.id.personal_logout_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The current account is cleared after the dialog is confirmed, and the name view then
        // reads 登录/注册.
        waitFor(() -> CaiboApp.getInstance().getCurrentAccount() == null);
        assertEquals("登录/注册", name.getText().toString());
    }

    /** The device's geocoder places a fix in Beijing. */
    @Implements(Geocoder.class)
    public static class BeijingGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // maxResults is ignored; the list always holds exactly one address.
            Address address = new Address(Locale.SIMPLIFIED_CHINESE);
            address.setLocality("北京市");
            address.setAdminArea("北京市");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = BeijingGeocoder.class)
    public void backgroundServiceReportsTheVerifiedUserOnlineAndRepeats() throws Exception {
        Account me = login("吴刚");
        gps();
        // startCommand(0, 1) passes no flags and start id 1.
        BackGroundService service = Robolectric.buildService(BackGroundService.class).create().startCommand(0, 1).get();
        // The service has started the check service and scheduled an alarm to run again; the check
        // service is then created from that intent.
        Intent check = shadowOf(service).getNextStartedService();
        assertEquals(CheckLatestIntentService.class.getName(), check.getComponent().getClassName());
        assertNotNull(shadowOf((AlarmManager) service.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        Robolectric.buildService(CheckLatestIntentService.class, check).create();
        // Waits until the server holds city code 131 for this user, which comes from the Beijing
        // address the shadow returns.
        waitFor(() -> "131".equals(server.cityCodeOf(me.userId)));
    }

    @Test
    public void bootStartsTheCallServiceInTheForeground() {
        CaiboApp.getInstance().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The boot broadcast makes the app start VICService, which is then created from that same
        // intent.
        Intent start = shadowOf(CaiboApp.getInstance()).getNextStartedService();
        assertEquals(VICService.class.getName(), start.getComponent().getClassName());
        VICService service = Robolectric.buildService(VICService.class, start).create().get();
        // A foreground notification shows the service went to the foreground when it was created.
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }

    @Test
    public void introLastPageOpensTheMainScreen() {
        DummyActivity intro = open(DummyActivity.class, new Intent());
        ViewPager pager = (ViewPager) intro.findViewById(R.id.dummy_viewpager);
        // Jumps straight to page index 3 without animation, and idling lets the start button's
        // page settle.
        pager.setCurrentItem(3, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        intro.findViewById(R.id.dummy_start_btn).performClick();
        assertEquals(MainActivity.class.getName(), startedClass(intro));
    }

    @Test
    public void trueNameNoticeLeadsToTheForm() {
        TrueNameCheckNoticeActivity notice = open(TrueNameCheckNoticeActivity.class, new Intent());
        assertEquals("实名认证", notice.getTitle().toString());
        notice.findViewById(R.id.truename_notice_btn).performClick();
        assertEquals(TrueNameCheckActivity.class.getName(), startedClass(notice));
    }

    @Test
    public void messageDetailShowsTheWelcomeMessage() throws Exception {
        Account me = login("王芳");
        MessageData.DataEntity welcome = await(client().selectMessageNoticeP2p(me.userId, "1", "10")).getData().get(0);
        final MessageDetailActivity detail = open(MessageDetailActivity.class, new Intent().putExtra("msgId", welcome.getMsg_id()));
        waitFor(() -> "欢迎注册".equals(((TextView) detail.findViewById(R.id.message_detail_title)).getText().toString()));
        assertEquals(welcome.getCONTENT(), ((TextView) detail.findViewById(R.id.message_detail_content)).getText().toString());
    }

    @Test
    public void couponPickerReturnsTheRegistrationVoucher() throws Exception {
        login("赵雷");
        // Type 1 with codes 003 and 001 narrows the list to the one voucher that applies to
        // registration.
        final MyCouponsActivity coupons = open(MyCouponsActivity.class, MyCouponsActivity.createIntent(CaiboApp.getInstance(), "1", "", "003", "001", "", "", "", ""));
        final ListView list = (ListView) coupons.findViewById(R.id.mycoupons_listview);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // The click passes the adapter's real row view for position 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent result = shadowOf(coupons).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(coupons).getResultCode());
        assertEquals("1", result.getStringExtra("isCheck"));
        assertNotNull(result.getStringExtra("voucherid"));
        // The result carries isCheck 1, a voucher id and the voucher's 20.00 value.
        assertEquals("20.00", result.getStringExtra("vouchermoney"));
    }

    @Test
    public void addedBankCardIsListed() throws Exception {
        Account me = login("钱进");
        final AddBankCardActivity add = open(AddBankCardActivity.class, new Intent());
        ((EditText) add.findViewById(R.id.addbankcard_bankaddress)).setText("北京分行");
        ((EditText) add.findViewById(R.id.addbankcard_cardnumber)).setText("6222020200112233");
        add.findViewById(R.id.addbankcard_commit).performClick();
        waitFor(add::isFinishing);
        // The bank code is read back as 102 even though the form only set a branch and a card
        // number.
        BankCardData.DataEntity card = await(client().selectBankCardList(me.userId)).getData().get(0);
        assertEquals("6222020200112233", card.getUSER_BANK_CARDNUMBER());
        assertEquals("102", card.getUSER_BANK());
    }

    @Test
    public void insertedAddressIsListedWithTheLocation() throws Exception {
        Account me = login("孙悦");
        // A location is stored before the form opens, and the saved longitude must match it.
        locate();
        final InsertAddressActivity insert = open(InsertAddressActivity.class, new Intent());
        ((EditText) insert.findViewById(R.id.insertaddress_address)).setText("北京市东城区帅府园1号");
        insert.findViewById(R.id.insertaddress_save).performClick();
        waitFor(insert::isFinishing);
        AddressData.DataEntity address = await(client().selectAddressByUserId(me.userId)).getData().get(0);
        assertEquals("北京市东城区帅府园1号", address.getADDRESS());
        assertEquals(me.userMobile, address.getMOBILE());
        assertEquals("116.4174", address.getLONGITUDE());
    }

    @Test
    public void addressIsSavedWhileNoLocationIsStored() throws Exception {
        Account me = login("孙悦");
        // No location is stored here, and the save must still finish and keep the address text.
        final InsertAddressActivity insert = open(InsertAddressActivity.class, new Intent());
        ((EditText) insert.findViewById(R.id.insertaddress_address)).setText("北京市东城区帅府园1号");
        insert.findViewById(R.id.insertaddress_save).performClick();
        waitFor(insert::isFinishing);
        assertEquals("北京市东城区帅府园1号", await(client().selectAddressByUserId(me.userId)).getData().get(0).getADDRESS());
    }
}
