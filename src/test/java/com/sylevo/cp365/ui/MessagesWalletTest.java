/*
 * Robolectric tests that drive the patient app's screens for messages, the wallet, doctor chats
 * and the patient and address lists. Each test seeds data through client() against the test
 * server, opens a screen, interacts with its views, and then checks both the UI and the server.
 * The private helpers at the top do the steps the tests repeat: waiting for a list to fill,
 * picking a relation in the grid dialog, topping up, switching the session, and logging in to IM.
 * Each helper needs a logged-in account, and some tests switch the session several times, so the
 * order of calls inside a test matters.
 */
package com.sylevo.cp365.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.Nurse;
import com.sylevo.cp365.caibodata.exclution.MessageData;
import com.sylevo.cp365.dialog.DrawMoneyConfirmDialog;
import com.sylevo.cp365.dialog.GridDialogFragment;
import com.sylevo.cp365.provider.ChatRecordDao;
import com.sylevo.cp365.provider.DaoFactory;
import com.sylevo.cp365.ui.activity.*;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.VphoneUtil.Conversation;
import com.sylevo.cp365.util.VphoneUtil.UserInfoUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import org.apache.commons.io.IOUtils;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shares login, open, row, waitFor, await, client() and server with ScreenTest; every test relies
 * on those for its setup and its checks.
 */
public class MessagesWalletTest extends ScreenTest {

    /** The list once it shows that many rows above its load-more footer. */
    private static RecyclerView filled(Activity screen, int list, int rows) throws Exception {
        final RecyclerView view = (RecyclerView) screen.findViewById(list);
        // The adapter counts one item more than the data rows, because of the footer, so asking
        // for 10 rows waits until getItemCount() is 11. A null adapter is checked first because
        // the list may not be bound yet.
        waitFor(() -> view.getAdapter() != null && view.getAdapter().getItemCount() == rows + 1);
        return view;
    }

    /**
     * Opens the relation picker, clicks the cell at the given grid position and confirms with the
     * positive button; position 2 gives the relation asserted in the patient-list test and 0 gives
     * the one asserted in both age tests.
     */
    private static void chooseRelation(PatientInformationSetActivity form, int relation) {
        form.findViewById(R.id.choose_tv).performClick();
        // The click only schedules the dialog fragment, so the main looper must run before
        // findFragmentByTag can find it.
        idle();
        GridDialogFragment relations = (GridDialogFragment) form.getSupportFragmentManager().findFragmentByTag("relationDialog");
        GridView grid = (GridView) relations.getDialog().findViewById(R.id.gridrecyclerview);
        // Clicks the label inside the cell that the adapter builds for that position, rather than
        // a child of the grid on screen.
        grid.getAdapter().getView(relation, null, grid).findViewById(R.id.relation_tv).performClick();
        ((AlertDialog) relations.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks posted by the positive button so that the chosen relation reaches the
        // form's text view before the caller asserts.
        idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs every task queued on the main looper, so clicks and dialog changes take effect
        // right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Tops the wallet up by the amount, paid at the payment stand-in. */
    private static void topUp(String userId, String fee) throws Exception {
        // Starts a recharge of the given fee with type "1", then has the server confirm the user's
        // latest recharge id so the balance and the recharge notice exist; for example, topUp(id,
        // "100") later shows as "100.00" on the withdrawal screen.
        await(client().recharge(userId, fee, "1"));
        server.confirmRecharge(server.lastRechargeId(userId));
    }

    private static void session(String mobile, String password) throws Exception {
        // Logs in and stores the returned session id on the client, so client calls made after
        // this act as that account.
        client().saveSessionId(await(client().login(mobile, password)).getSessionId());
    }

    @Test
    public void bellShowsUnreadNoticesAndTheCentreReadsAndDeletesThem() throws Exception {
        final Account me = login("冯雪");
        topUp(me.userId, "50");
        CaiboSetting.putBoolean(CaiboApp.getInstance(), "hasupdate", true);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the bell's new-message dot appears; the preceding top-up is what gives the
        // user a second notice.
        waitFor(() -> main.findViewById(R.id.iv_message_new).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.rl_message).performClick();
        ActivityController<MessageCenterActivity> controller = Robolectric.buildActivity(MessageCenterActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        MessageCenterActivity centre = controller.get();
        // Two notices are expected: row 0 is the recharge notice and row 1 is still unread, as its
        // red dot shows.
        RecyclerView list = filled(centre, R.id.messagecenter_list_recyclerview, 2);
        assertEquals("充值成功", text(row(list, 0), R.id.message_item_type));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.reddot).getVisibility());
        row(list, 1).findViewById(R.id.layout_content).performClick();
        assertEquals(MessageDetailActivity.class.getName(), startedClass(centre));
        // Pausing and resuming the centre after the detail screen was started is what the test
        // relies on to clear row 1's red dot.
        controller.pause().resume();
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.reddot).getVisibility());
        // Polls until the server's unread count reads "1", which is one notice fewer than before.
        waitFor(() -> "1".equals(await(client().selectMessageNoticeP2pCount(me.userId)).getData()));
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        // After the delete, the adapter holds 2 items, which is one notice plus the footer.
        assertEquals(2, list.getAdapter().getItemCount());
        controller.pause().stop().destroy();
        // The server is polled only after the centre is destroyed, until a single notice is left:
        // the welcome notice and not the deleted recharge notice.
        waitFor(() -> await(client().selectMessageNoticeP2p(me.userId, "1", "10")).getData().size() == 1);
        MessageData.DataEntity left = await(client().selectMessageNoticeP2p(me.userId, "1", "10")).getData().get(0);
        assertEquals("欢迎注册", left.getTITLE());
    }

    /** Logs the patient in to IM, as LoginActivity does. */
    private static void chatLogin(Account me) {
        // Both callbacks are empty, so the test never waits for the IM login to finish.
        UserInfoUtil.loginIn("HCO2O", me.userId, CaiboApp.getInstance(), new UserInfoUtil.LoginListener() {
            public void onFail() {
            }

            public void onSuccess() {
            }
        });
    }

    @Test
    public void myDoctorOpensTheChatWhereTheReplyIsKeptAndSent() throws Exception {
        Account me = login("秦岚");
        chatLogin(me);
        // Makes doctor 101 one of the patient's doctors, then logs in as that provider to post one
        // text message to the patient, then returns to the patient's session for the UI steps.
        await(client().collectionRelationship(me.userId, "101", "1"));
        session("13900000101", "provider101");
        await(client().saveDoctorPatientChat("0", "101", me.userId, "{\"type\":\"text\"}", "1"));
        session(me.userMobile, "abc123");

        MyNurseActivity doctors = open(MyNurseActivity.class, new Intent());
        View doctor = row(filled(doctors, R.id.include_recyclerview, 1), 0);
        assertEquals("王建国", text(doctor, R.id.doctordetails_tv_name));
        doctor.performClick();
        waitFor(() -> shadowOf(doctors).peekNextStartedActivity() != null);
        Intent chat = shadowOf(doctors).getNextStartedActivity();
        assertEquals("101", ((Nurse) chat.getSerializableExtra("friendInfo")).getUserId());
        final NewSingleChatActivity single = open(NewSingleChatActivity.class, chat);
        assertEquals(View.VISIBLE, single.findViewById(R.id.singlechat_input_ll).getVisibility());
        // Polls the doctor's homepage info until its message status is empty, after the chat
        // screen has opened.
        waitFor(() -> TextUtils.isEmpty(await(client().doctorHomepageInfo(me.userId, "101")).getData().getMsgStatus()));
        final EditText input = (EditText) single.findViewById(R.id.chat_text);
        input.setText("王医生，血压药还要吃吗？");
        single.findViewById(R.id.btn_send_msg).performClick();
        // The server must record exactly one chat from the patient, carrying the typed text; the
        // input box must be empty afterwards.
        waitFor(() -> server.chatsFrom(me.userId).size() == 1);
        assertTrue(server.chatsFrom(me.userId).get(0).contains("王医生，血压药还要吃吗？"));
        assertEquals("", input.getText().toString());
        ChatRecordDao dao = (ChatRecordDao) DaoFactory.getDao(CaiboApp.getInstance(), DaoFactory.DaoType.CHAT_RECORD_DAO);
        // Reads the local conversation with doctor 101 and checks that its last item holds the
        // sent text.
        List<Conversation.MsgItem> kept = dao.queryConversation(dao.queryConversationId("101")).getMsgItems();
        assertEquals("王医生，血压药还要吃吗？", kept.get(kept.size() - 1).getContent());
    }

    @Test
    public void myDoctorsLoadTheirSecondPageAgainAfterARefresh() throws Exception {
        Account me = login("秦岚");
        // Links 11 doctors, numbered 101 through 111, so the list needs two pages.
        for (int doctor = 101; doctor <= 111; doctor++) {
            await(client().collectionRelationship(me.userId, String.valueOf(doctor), "1"));
        }
        MyNurseActivity doctors = open(MyNurseActivity.class, new Intent());
        // The first page shows 10 rows, so position 10 is the load-more footer; clicking it brings
        // the 11th doctor.
        RecyclerView list = filled(doctors, R.id.include_recyclerview, 10);
        list.scrollToPosition(10);
        row(list, 10).performClick();
        filled(doctors, R.id.include_recyclerview, 11);
        // A pull-to-refresh returns the list to one page of 10, and clicking the footer again must
        // load the second page again.
        pull((SwipeRefreshLayout) doctors.findViewById(R.id.swiperefreshlayout));
        filled(doctors, R.id.include_recyclerview, 10);
        list.scrollToPosition(10);
        row(list, 10).performClick();
        filled(doctors, R.id.include_recyclerview, 11);
    }

    @Test
    public void aChatPictureIsUploadedAndSentToTheDoctor() throws Exception {
        Account me = login("韩梅");
        chatLogin(me);
        Intent doctor = new Intent().putExtra("friendInfo", await(client().doctorHomepageInfo(me.userId, "102")).getData());
        NewSingleChatActivity chat = open(NewSingleChatActivity.class, doctor);
        File picture = File.createTempFile("chat", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes an 8x8 PNG for the picker to return; the quality argument has no effect on
            // lossless PNG output.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Feeds the picker's result for select_picture as if a single image path had been chosen.
        answer(chat, R.id.select_picture, new Intent().putStringArrayListExtra("img_list", new ArrayList<>(Collections.singletonList(picture.getPath()))));
        waitFor(() -> server.chatsFrom(me.userId).size() == 1);
        // The chat payload is JSON whose "content" field is itself a JSON string, and its "url"
        // points at the uploaded file.
        String url = new JSONObject(new JSONObject(server.chatsFrom(me.userId).get(0)).getString("content")).getString("url");
        // Downloads the file from that url and compares it byte for byte with the local picture.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), IOUtils.toByteArray(new URL(url)));
    }

    @Test
    public void withdrawalToTheBankCardLowersTheBalance() throws Exception {
        Account me = login("钟诚");
        await(client().saveBankCardList(me.userId, "钟诚", "110101199001011234", "102", "北京分行", "6222020200112233", "北京", "北京"));
        topUp(me.userId, "100");
        final InternetBankDrawActivity draw = open(InternetBankDrawActivity.class, new Intent());
        final ListView cards = (ListView) draw.findViewById(R.id.banklist_ll);
        // Waits for both the card list and the withdrawable balance of "100.00", which comes from
        // the 100 top-up.
        waitFor(() -> cards.getAdapter() != null && "100.00".equals(((TextView) draw.findViewById(R.id.canbalance)).getText().toString()));
        // The card number is masked to its first 8 and last 4 digits, with four asterisks in
        // between.
        assertEquals("62220202****2233", ((TextView) cards.getAdapter().getView(0, null, cards).findViewById(R.id.mtixian_itembacknum)).getText().toString());
        draw.findViewById(R.id.mtixian_commit).performClick();
        // Submitting without an amount shows the alert dialog, which is dismissed before the real
        // attempt.
        assertEquals("请输入提款金额", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.control_alarmdialog_message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) draw.findViewById(R.id.mtixian_inputdrawmoney)).setText("30");
        draw.findViewById(R.id.mtixian_commit).performClick();
        // With an amount of 30, the latest dialog is the confirmation, which shows the bank name
        // for the card added with bank code "102".
        DrawMoneyConfirmDialog confirm = (DrawMoneyConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("中国工商银行", ((TextView) confirm.findViewById(R.id.tixianconfirm_bankname)).getText().toString());
        confirm.findViewById(R.id.control_alarmdialog_ok).performClick();
        // Waits for rechare_back_btn to appear on the withdrawal screen before reading the
        // balance.
        waitFor(() -> draw.findViewById(R.id.rechare_back_btn) != null);
        // The balance drops from 100 to 70 after the withdrawal of 30.
        assertEquals(70.0, server.balance(me.userId), 0.001);
    }

    @Test
    public void patientAddedWithTheRelationPickerIsListedPickedAndDeleted() throws Exception {
        Account me = login("蒋文");
        PatientInformationSetActivity add = open(PatientInformationSetActivity.class, new Intent());
        chooseRelation(add, 2);
        assertEquals("妈妈", ((TextView) add.findViewById(R.id.patient_relationship_tv)).getText().toString());
        ((EditText) add.findViewById(R.id.patient_info_name_et)).setText("蒋母");
        ((EditText) add.findViewById(R.id.patient_info_idcard_et)).setText("11010119650101123X");
        // Saving through the menu finishes the form once the patient is stored.
        shadowOf(add).clickMenuItem(R.id.menu_yes);
        waitFor(add::isFinishing);

        // Opened with 999, the list shows patients, and clicking one sets a result intent that
        // carries the patient's name and ID card.
        final MyAddressListActivity patients = open(MyAddressListActivity.class, MyAddressListActivity.newIntent(CaiboApp.getInstance(), 999));
        View patient = row(filled(patients, R.id.include_recyclerview, 1), 0);
        assertEquals("妈妈", text(patient, R.id.address_tv));
        patient.performClick();
        assertEquals("蒋母", shadowOf(patients).getResultIntent().getStringExtra("patientName"));
        assertEquals("11010119650101123X", shadowOf(patients).getResultIntent().getStringExtra("patientIdCard"));

        // Adds an address for the user, then opens the list with 99 to show addresses.
        await(client().saveAddress(me.userId, "北京市东城区帅府园1号", "3号楼", me.userMobile, "116.4174", "39.9142"));
        MyAddressListActivity addresses = open(MyAddressListActivity.class, MyAddressListActivity.newIntent(CaiboApp.getInstance(), 99));
        RecyclerView rows = filled(addresses, R.id.include_recyclerview, 1);
        // In edit mode, clicking a row deletes it, so the list falls to 0 rows (footer only) and
        // the server returns no addresses.
        shadowOf(addresses).clickMenuItem(R.id.addresslist_edit);
        row(rows, 0).performClick();
        filled(addresses, R.id.include_recyclerview, 0);
        assertTrue(await(client().selectAddressByUserId(me.userId)).getData().isEmpty());
    }

    @Test
    public void choosingOneselfWithoutAKnownAgeKeepsTheForm() {
        // An age of -1 must not stop the choice of self; the form keeps that relation.
        CaiboSetting.putInt(CaiboApp.getInstance(), "userAge", -1); // as LoginActivity stores a user without an age
        PatientInformationSetActivity add = open(PatientInformationSetActivity.class, new Intent());
        chooseRelation(add, 0);
        assertEquals("自己", ((TextView) add.findViewById(R.id.patient_relationship_tv)).getText().toString());
    }

    @Test
    public void choosingOneselfSavesTheAgeOfTheUser() throws Exception {
        Account me = login("蒋武");
        CaiboSetting.putInt(CaiboApp.getInstance(), "userAge", 40); // as LoginActivity stores the user's age
        PatientInformationSetActivity add = open(PatientInformationSetActivity.class, new Intent());
        chooseRelation(add, 0);
        ((EditText) add.findViewById(R.id.patient_info_name_et)).setText("蒋武");
        ((EditText) add.findViewById(R.id.patient_info_idcard_et)).setText("11010119650101123X");
        shadowOf(add).clickMenuItem(R.id.menu_yes);
        waitFor(add::isFinishing);
        // Choosing self copies the stored userAge of 40 into the saved patient's AGE.
        assertEquals(40, await(client().selectPatientInfoById(me.userId)).getData().get(0).getAGE());
    }

    @Test
    public void holdingTheVoiceButtonWhileTheChatLoadsStartsARecording() throws Exception {
        Account me = login("许晴");
        Intent doctor = new Intent().putExtra("friendInfo", await(client().doctorHomepageInfo(me.userId, "102")).getData());
        NewSingleChatActivity chat = open(NewSingleChatActivity.class, doctor);
        chat.findViewById(R.id.btn_quick_voice).performClick();
        // Sends only ACTION_DOWN, with times, coordinates and meta state all 0 and no release,
        // which is enough for the record-level view to show.
        chat.findViewById(R.id.btn_send_voice).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.iv_record_level).getVisibility());
    }

    @Test
    public void lovePointsListTheirEntries() {
        MyHealthyActivity love = open(MyHealthyActivity.class, new Intent());
        RecyclerView entries = (RecyclerView) love.findViewById(R.id.mylovedetail_list);
        // The list must hold 10 items on the first render, with no login.
        assertEquals(10, entries.getAdapter().getItemCount());
        // Row 3 shows the points as a signed number and splits the time into a date and an
        // hour:minute part.
        View third = row(entries, 3);
        assertEquals("+3", text(third, R.id.my_love_listitem_getnum));
        assertEquals("2013-09-13", text(third, R.id.my_love_listitem_year));
        assertEquals("08:10", text(third, R.id.my_love_listitem_time));
    }
}
