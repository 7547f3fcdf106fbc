/*
 * Drives the patient's order screens end to end under Robolectric. Each test books, pays or
 * advances orders through client() calls and server hooks, then opens the screens with open(...)
 * or an ActivityController and checks their text, visibility, toasts, dialogs and started intents.
 * Setup logs in one patient and stores a location before every test, and after every test the main
 * looper is idled so work queued by taps runs out. The private helpers build on each other: book
 * sends an order, topUp credits the wallet, taken books, tops up, pays and advances a home-care
 * order, and evaluate confirms a taken visit and opens its evaluation screen. Taps go through tap,
 * which idles the looper first so each click passes the views' click debouncing.
 */
package com.sylevo.cp365.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.OfferPriceList;
import com.sylevo.cp365.dialog.VoucherRedPacketDialog;
import com.sylevo.cp365.service.apn.NotificationService;
import com.sylevo.cp365.ui.activity.ChargeActivity;
import com.sylevo.cp365.ui.activity.EvaluationActivity;
import com.sylevo.cp365.ui.activity.HyOrderActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MGRegistrationOrderActivity;
import com.sylevo.cp365.ui.activity.MGRegistrationOrderGreenActivity;
import com.sylevo.cp365.ui.activity.MGSelectOfferPriceProvider;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.MyCouponsActivity;
import com.sylevo.cp365.ui.activity.MyOrderListActivity;
import com.sylevo.cp365.ui.activity.NewSingleChatActivity;
import com.sylevo.cp365.ui.activity.OrderDetailActivity;
import com.sylevo.cp365.ui.activity.OrderPaymentActivity;
import com.sylevo.cp365.ui.activity.OverseasMedicalOrderDetailActivity;
import com.sylevo.cp365.ui.activity.RewardActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.o2o.mingyi_guahao.demander.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderScreensTest extends ScreenTest {
    /**
     * The logged-in patient; its userId keys every order, top-up and balance lookup in the tests
     * below.
     */
    private Account me;

    /**
     * Each test starts logged in as the same named patient with a location set, and me is
     * reassigned here before any test body reads it.
     */
    @Before
    public void patient() throws Exception {
        me = login("周敏");
        locate();
    }

    /** Runs what the test left queued, among it ButterKnife's re-enabling of clicks. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An order booked as the booking forms send it. */
    private String book(String role, String service, String item, String price) throws Exception {
        // Defaults to a single visit, which is what most tests book.
        return book(role, service, item, price, "1");
    }

    /**
     * The fields are passed by position: role, service and item codes, the price, a symptom, a
     * fixed two-hour slot and an address, with times as the number of visits (taken("3") gives
     * three). The other slots are null or empty, and only the new order id is kept from the
     * response.
     */
    private String book(String role, String service, String item, String price, String times) throws Exception {
        return await(client().saveSubscribe(me.userId, null, "", role, service, item, "", price, "发热", "2030-01-02 09:00:00", "2030-01-02 11:00:00",
                null, null, "北京市东城区帅府园1号", "", "", "", null, "", null, null, null, null, null, null, null, null, times, null, null,
                null, null, null, null, null, null, null, null, "", "")).getData().getOrderId();
    }

    /** A top-up the payment stand-in reports paid. */
    private void topUp(String fee) throws Exception {
        // The recharge is requested first and then confirmed by the server as this user's latest
        // one; the wallet holds nothing until the confirm, as
        // aTopUpCreditsTheWalletOnlyOnceItsPaymentIsConfirmed checks.
        await(client().recharge(me.userId, fee, "1"));
        server.confirmRecharge(server.lastRechargeId(me.userId));
    }

    /** A home-care order paid from the wallet and taken by a nurse. */
    private String taken() throws Exception {
        return taken("1");
    }

    private String taken(String times) throws Exception {
        // Books a 100 order and tops up exactly 100, so the payment leaves the wallet at 0; tests
        // that tip or cancel afterwards start from that empty balance.
        String id = book("002", "002", "001", "100", times);
        topUp("100");
        await(client().payOrder(id, me.userId, "100.00", ""));
        // One advance after payment is what makes the detail screens show this order as 待服务 with a
        // visit to confirm.
        server.advanceOrder(id);
        return id;
    }

    private static MakeAppointmentDetailData.DataEntity order(String id) throws Exception {
        // The "0" is passed as is; tests read order status, pay status, voucher money, prize
        // status and doctor id from the returned entity.
        return await(client().selectSubscribeOrder(id, "0")).getData();
    }

    private static String text(Activity screen, int id) {
        // The cast assumes the id belongs to a TextView, and a missing view makes getText throw a
        // NullPointerException.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Intent started(Activity screen) throws Exception {
        // The one-element array lets the lambda store the intent it finds, because locals captured
        // by a lambda must be effectively final.
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so repeated calls on one screen
        // walk through its starts in order.
        waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Taps a view as a person does: ButterKnife's click debouncing lets one tap through per main-looper turn. */
    private static void tap(View view) {
        // Without this idle, a second tap on the same view in one test would still find clicks
        // disabled by the first and be dropped.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /** Offers a tip of that fee in the reward popup; returns the popup. */
    private static View tip(RewardActivity reward, String fee) {
        // take_reward_tv_anyway opens the amount popup, and the application's latest popup window
        // is taken to be that popup.
        tap(reward, R.id.take_reward_tv_anyway);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.pay_ev_money)).setText(fee);
        tap(popup.findViewById(R.id.pay_tv_commit));
        // The popup is returned so a caller can commit it again after a top-up, as
        // aRewardIsPaidFromTheWalletAndAShortBalanceOffersTheTopUp does.
        return popup;
    }

    private static void press(int button) {
        // A dialog must already be showing and hold that id; otherwise the lookup yields null and
        // the tap fails.
        tap(ShadowDialog.getLatestDialog().findViewById(button));
    }

    /**
     * The positive button is clicked directly, without tap's idle, and the cast assumes the latest
     * dialog is a support AlertDialog.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theOrderListOpensEachOrderOnTheScreenOfItsRole() throws Exception {
        // Maps each booked order id to the screen class its row must start and the status text its
        // row must show, for five different role and service pairs.
        Map<String, Object[]> expected = new HashMap<>();
        expected.put(book("002", "002", "001", "100"), new Object[]{OrderDetailActivity.class, "待付款"});
        expected.put(book("003", "000", "001", "100"), new Object[]{MGRegistrationOrderActivity.class, "待抢约"});
        expected.put(book("003", "004", "", "100"), new Object[]{MGRegistrationOrderGreenActivity.class, "待审核"});
        expected.put(book("004", "007", "001", "300"), new Object[]{HyOrderActivity.class, "待抢约"});
        expected.put(book("007", "010", "001", "18000"), new Object[]{OverseasMedicalOrderDetailActivity.class, "待付款"});
        // The list is opened with type 1; order rows are read from index 1 onward.
        MyOrderListActivity list = open(MyOrderListActivity.class, MyOrderListActivity.createIntent(CaiboApp.getInstance(), 1));
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.include_recyclerview);
        // At least six items: the five orders plus the item at index 0 that is not read as an
        // order.
        waitFor(() -> rows.getAdapter().getItemCount() >= 6);
        for (int i = 1; i <= 5; i++) {
            View row = row(rows, i);
            // The order number is shown with the prefix 预约号 and two spaces; stripping it gives the
            // id used as the map key. HashMap keeps no order, so rows are matched by id rather
            // than by position.
            Object[] screen = expected.get(((TextView) row.findViewById(R.id.item_ordernum)).getText().toString().replace("预约号  ", ""));
            assertEquals(screen[1], ((TextView) row.findViewById(R.id.orderstatustop_tv)).getText().toString());
            row.performClick();
            // The started class is checked after each click, so every row is tied to the screen it
            // opened.
            assertEquals(((Class<?>) screen[0]).getName(), startedClass(list));
        }
    }

    @Test
    public void aCancelledOrderInTheRefreshedListNoLongerOffersPayment() throws Exception {
        String id = book("002", "002", "001", "100");
        MyOrderListActivity list = open(MyOrderListActivity.class, MyOrderListActivity.createIntent(CaiboApp.getInstance(), 1));
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.include_recyclerview);
        // Waits for the row to show 待付款 first, so the later 已取消 check sees a real change in the
        // same row.
        waitFor(() -> rows.getAdapter().getItemCount() >= 2 && "待付款".equals(((TextView) row(rows, 1).findViewById(R.id.orderstatustop_tv)).getText().toString()));
        // The order is cancelled through the client, not the screen, so the list stays stale until
        // it is refreshed.
        await(client().cancelOrder(id, me.userId, "0"));
        pull((SwipeRefreshLayout) list.findViewById(R.id.swiperefreshlayout));
        waitFor(() -> "已取消".equals(((TextView) row(rows, 1).findViewById(R.id.orderstatustop_tv)).getText().toString()));
        // Tapping a cancelled order's status must start no screen, since payment is no longer
        // offered.
        tap(row(rows, 1).findViewById(R.id.orderstatustop_tv));
        assertNull(startedClass(list));
    }

    @Test
    public void eachDetailScreenShowsItsOrdersState() throws Exception {
        // Each entry pairs a detail screen class, an order id and its expected status; the first
        // uses a taken order, so OrderDetailActivity is checked after payment as well as before
        // it.
        Object[][] screens = {{OrderDetailActivity.class, taken(), "待服务"}, {OrderDetailActivity.class, book("002", "002", "001", "100"), "待付款"},
                {MGRegistrationOrderActivity.class, book("003", "000", "001", "100"), "待抢约"}, {HyOrderActivity.class, book("004", "007", "001", "300"), "待抢约"},
                {OverseasMedicalOrderDetailActivity.class, book("007", "010", "001", "18000"), "待付款"}};
        for (Object[] s : screens) {
            // Every detail screen reads the order id from the orderid extra; the class comes from
            // an Object array, hence the unchecked cast.
            Activity detail = open((Class<? extends Activity>) s[0], new Intent().putExtra("orderid", (String) s[1]));
            waitFor(() -> s[2].equals(text(detail, R.id.order_detail_status)));
        }
    }

    @Test
    public void bidsAreOfferedFromTheCountingDownDetailAndChoosingOneLeadsToPayment() throws Exception {
        String id = book("003", "000", "001", "100");
        // The order is advanced twice before the detail opens, so the screen loads with bids
        // already made.
        server.advanceOrder(id);
        server.advanceOrder(id);
        LocationManager locations = (LocationManager) CaiboApp.getInstance().getSystemService(Context.LOCATION_SERVICE);
        // Permission, an enabled GPS provider and a last known fix are all in place before the
        // detail screen is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9142);
        here.setLongitude(116.4174);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        MGRegistrationOrderActivity detail = open(MGRegistrationOrderActivity.class, new Intent().putExtra("orderid", id));
        // The pattern accepts any two-digit minutes and seconds, since the remaining time depends
        // on when the test runs.
        waitFor(() -> text(detail, R.id.time_clone).matches("\\d\\d:\\d\\d")); // the button shows from the start, the countdown with the bids
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_select_registration_provider).getVisibility());
        tap(detail, R.id.btn_select_registration_provider);
        // The offer screen is built from the intent the detail started, with that intent's extras.
        MGSelectOfferPriceProvider offers = open(MGSelectOfferPriceProvider.class, started(detail));
        // Only the format is checked, because the number of minutes left depends on timing.
        assertTrue(text(offers, R.id.tv_timeup).matches("您的预约剩\\d+分钟"));
        waitFor(() -> "2位驻院代表可预约".equals(text(offers, R.id.nearbydoctor_tv)));
        // Committing with no offer chosen only shows a toast; the next lines choose row 0 and
        // commit again.
        tap(offers, R.id.commit_order_btn);
        assertEquals("请选择驻院代表", ShadowToast.getTextOfLatestToast());
        row((RecyclerView) offers.findViewById(R.id.matchdoctor_nearby_recyclerview), 0).performClick();
        tap(offers, R.id.commit_order_btn);
        Intent payment = started(offers);
        assertEquals(OrderPaymentActivity.class.getName(), payment.getComponent().getClassName());
        // The price goes out with two decimals, 100 becoming 100.00, and the server's order status
        // then reads 4.
        assertEquals("100.00", payment.getStringExtra("payString"));
        assertEquals("4", order(id).getOrderStatus());
    }

    @Test
    public void anOrderIsPaidFromTheWalletWithACouponAfterAShortBalanceOffersTheTopUp() throws Exception {
        String id = book("002", "002", "001", "100");
        // Tops up 80 against the 100 owed, leaving 100 - 80 = 20 short.
        topUp("80");
        OrderPaymentActivity payment = open(OrderPaymentActivity.class, OrderPaymentActivity.buildIntent(CaiboApp.getInstance(), id, "100", "002", "", ""));
        waitFor(() -> "￥80.00".equals(text(payment, R.id.orderpayment_tv_balance)));
        // With 80 against 100 the pay button reads 立即充值 and starts a top-up instead of paying.
        assertEquals("立即充值", text(payment, R.id.paynow));
        tap(payment, R.id.paynow);
        Intent charge = shadowOf(payment).getNextStartedActivityForResult().intent;
        assertEquals(ChargeActivity.class.getName(), charge.getComponent().getClassName());
        // needpaymoney carries the shortfall, 100 - 80 = 20.00.
        assertEquals("20.00", charge.getStringExtra("needpaymoney"));

        tap(payment, R.id.orderpayment_coupons_ll);
        // The coupon picker is started for result; Robolectric does not deliver its result by
        // itself, so receiveResult below hands it back.
        Intent pick = shadowOf(payment).getNextStartedActivityForResult().intent;
        MyCouponsActivity coupons = open(MyCouponsActivity.class, pick);
        ListView vouchers = (ListView) coupons.findViewById(R.id.mycoupons_listview);
        // Exactly one voucher applies to this order.
        waitFor(() -> vouchers.getAdapter().getCount() == 1);
        vouchers.performItemClick(null, 0, 0);
        shadowOf(payment).receiveResult(pick, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        // The 20.00 voucher lowers the amount due from 100 to 80, which the 80 balance now covers.
        assertEquals("￥80.00", text(payment, R.id.orderpayment_actual_money));

        // The same button now pays, and the dialog's right button confirms it.
        tap(payment, R.id.paynow);
        press(R.id.customdialog_btn_right);
        waitFor(() -> "0".equals(order(id).getPayStatus()));
        // 80 paid from an 80 balance leaves 0; the 0.001 delta absorbs floating-point rounding.
        assertEquals(0, server.balance(me.userId), 0.001);
        assertEquals("20.00", order(id).voucherMoney);
    }

    @Test
    public void anOrderIsPaidOnADeviceThatWritesDecimalCommas() throws Exception {
        String id = book("002", "002", "001", "100");
        topUp("100");
        Locale locale = Locale.getDefault();
        // Under Locale.GERMANY default formatting writes 100 as 100,00; the test passes only if
        // payment still completes with that default in place.
        Locale.setDefault(Locale.GERMANY);
        try {
            OrderPaymentActivity payment = open(OrderPaymentActivity.class, OrderPaymentActivity.buildIntent(CaiboApp.getInstance(), id, "100", "002", "", ""));
            // 立即支付 shows that the 100 balance covers the 100 order, so no top-up step comes in
            // between.
            waitFor(() -> "立即支付".equals(text(payment, R.id.paynow)));
            tap(payment, R.id.paynow);
            press(R.id.customdialog_btn_right);
            waitFor(() -> "0".equals(order(id).getPayStatus()));
            assertEquals(0, server.balance(me.userId), 0.001);
        } finally {
            // Restored in finally, so a failed assertion does not leave the German locale in place
            // for later tests.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aTopUpCreditsTheWalletOnlyOnceItsPaymentIsConfirmed() throws Exception {
        // needpaymoney prefills the amount field with 50.
        ChargeActivity charge = open(ChargeActivity.class, new Intent().putExtra("needpaymoney", "50"));
        waitFor(() -> "0.0 元".equals(text(charge, R.id.charge_tv_currentbalance)));
        assertEquals("50", text(charge, R.id.charge_et_money));
        // With Alipay chosen, the payment is reported as cancelled midway, and the balance must
        // stay 0.
        tap(charge, R.id.charge_rbtn_alipay);
        tap(charge, R.id.charge_btn_docharge);
        waitFor(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.balance(me.userId), 0.001);

        // Confirming the recharge the screen created credits 50, which a fresh screen shows with
        // one decimal as 50.0 元.
        server.confirmRecharge(server.lastRechargeId(me.userId));
        ChargeActivity again = open(ChargeActivity.class, new Intent());
        waitFor(() -> "50.0 元".equals(text(again, R.id.charge_tv_currentbalance)));
    }

    @Test
    public void aCareOrderPaidWhileItsScreenWaitsIsConfirmedThere() throws Exception {
        String id = book("004", "007", "001", "300");
        server.advanceOrder(id);
        // Built with a controller rather than open, so the test can pause and resume the same
        // instance later.
        ActivityController<HyOrderActivity> screen = Robolectric.buildActivity(HyOrderActivity.class,
                new Intent(CaiboApp.getInstance(), HyOrderActivity.class).putExtra("orderid", id)).setup();
        HyOrderActivity detail = screen.get();
        waitFor(() -> "待抢约".equals(text(detail, R.id.order_detail_status)));
        // The first offer is accepted at its own price, and 300 is then topped up and paid, so the
        // wallet covers it exactly.
        OfferPriceList.RetListEntity offer = await(client().queryOfferPriceList(me.userId, id)).getRetList().get(0);
        await(client().checkOfferPrice(id, me.userId, offer.getUserId(), offer.getPrice()));
        topUp("300");
        await(client().payOrder(id, me.userId, "300.00", ""));
        // Pause and resume without reopening; the status can reach 待服务 only if the screen reloads
        // the order on resume.
        screen.pause().resume();
        waitFor(() -> "待服务".equals(text(detail, R.id.order_detail_status)));
        assertEquals("确认已上门", text(detail, R.id.order_detail_confirm_btn));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.order_detail_confirm_btn).getVisibility());
    }

    @Test
    public void detailScreensCancelTheirOrders() throws Exception {
        String id = book("002", "002", "001", "100");
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent().putExtra("orderid", id));
        waitFor(() -> "待付款".equals(text(detail, R.id.order_detail_status)));
        // Cancelling an unpaid order finishes the screen with a toast, and the server's order
        // status then reads 3.
        tap(detail, R.id.order_detail_cancle_btn);
        confirm();
        waitFor(detail::isFinishing);
        assertEquals("该预约已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("3", order(id).getOrderStatus());

        // taken() has paid 100 and left the wallet at 0, so the balance after this cancel is
        // exactly the refund.
        OrderDetailActivity paid = open(OrderDetailActivity.class, new Intent().putExtra("orderid", taken()));
        waitFor(() -> "待服务".equals(text(paid, R.id.order_detail_status)));
        tap(paid, R.id.order_detail_cancle_btn);
        confirm();
        waitFor(paid::isFinishing);
        // 75 back from the 100 paid means 25 of it is kept.
        assertEquals("a quarter is kept once a nurse has taken it", 75, server.balance(me.userId), 0.001);

        MGRegistrationOrderActivity registration = open(MGRegistrationOrderActivity.class, new Intent().putExtra("orderid", book("003", "000", "001", "100")));
        waitFor(() -> "待抢约".equals(text(registration, R.id.order_detail_status)));
        tap(registration, R.id.order_detail_cancle_btn);
        confirm();
        // The registration screen stays open and shows 已取消 instead of finishing.
        waitFor(() -> "已取消".equals(text(registration, R.id.order_detail_status)));
    }

    /** Confirms the taken order's visit and opens the evaluation it leads to, with its tags loaded. */
    private EvaluationActivity evaluate(String id) throws Exception {
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent().putExtra("orderid", id));
        // For a single-visit order the confirm button reads 确认已上门.
        waitFor(() -> "确认已上门".equals(text(detail, R.id.order_detail_confirm_btn)));
        tap(detail, R.id.order_detail_confirm_btn);
        confirm();
        // The evaluation screen is built from the intent the detail started once the confirm went
        // through.
        EvaluationActivity evaluation = open(EvaluationActivity.class, started(detail));
        TagFlowLayout tags = (TagFlowLayout) evaluation.findViewById(R.id.id_flowlayout);
        // The tags load after the screen opens; callers click child 0, so at least one must be
        // present.
        waitFor(() -> tags.getChildCount() > 0);
        return evaluation;
    }

    @Test
    public void aConfirmedVisitIsEvaluated() throws Exception {
        String id = taken();
        EvaluationActivity evaluation = evaluate(id);
        TagFlowLayout tags = (TagFlowLayout) evaluation.findViewById(R.id.id_flowlayout);
        ((RatingBar) evaluation.findViewById(R.id.rb_patient_evaluation)).setRating(5);
        // With a rating of 5, one tag is selected before submitting;
        // aLowRatingIsEvaluatedWithoutTags submits a rating of 2 with none.
        tags.getChildAt(0).performClick();
        ((EditText) evaluation.findViewById(R.id.evaluation_et_input)).setText("准时专业");
        tap(evaluation, R.id.evaluation_btn);
        // A prize status of 1 marks the order as evaluated on the server.
        waitFor(() -> "1".equals(order(id).getPrizeStatus()));
        OrderDetailActivity evaluated = open(OrderDetailActivity.class, new Intent().putExtra("orderid", id));
        waitFor(() -> "已服务".equals(text(evaluated, R.id.order_detail_status)));
        // Once evaluated, the detail shows 已服务 and hides the confirm button.
        assertEquals(View.GONE, evaluated.findViewById(R.id.order_detail_confirm_btn).getVisibility());
    }

    @Test
    public void aLowRatingIsEvaluatedWithoutTags() throws Exception {
        String id = taken();
        EvaluationActivity evaluation = evaluate(id);
        ((RatingBar) evaluation.findViewById(R.id.rb_patient_evaluation)).setRating(2);
        ((EditText) evaluation.findViewById(R.id.evaluation_et_input)).setText("迟到了");
        tap(evaluation, R.id.evaluation_btn);
        waitFor(() -> "1".equals(order(id).getPrizeStatus()));
    }

    @Test
    public void aVisitOfSeveralIsRecorded() throws Exception {
        // With three visits the button counts them: 确认第1次服务 first, then 确认第2次服务 after one confirm.
        String id = taken("3");
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent().putExtra("orderid", id));
        waitFor(() -> "确认第1次服务".equals(text(detail, R.id.order_detail_confirm_btn)));
        tap(detail, R.id.order_detail_confirm_btn);
        confirm();
        // One confirm records exactly one sub-order service entry on the server.
        waitFor(() -> await(client().selectSubOrderServiceList(id)).getList().size() == 1);
        waitFor(() -> "确认第2次服务".equals(text(detail, R.id.order_detail_confirm_btn)));
        // A freshly opened screen must show the same count, so the count comes from the server and
        // not from the first screen's state.
        OrderDetailActivity again = open(OrderDetailActivity.class, new Intent().putExtra("orderid", id));
        waitFor(() -> "确认第2次服务".equals(text(again, R.id.order_detail_confirm_btn)));
    }

    @Test
    public void aTipFromTheOrdersDialogReachesTheNurse() throws Exception {
        String id = taken();
        // taken() leaves the wallet at 0, so these 5 are exactly the tip.
        topUp("5");
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent().putExtra("orderid", id));
        waitFor(() -> detail.findViewById(R.id.reward).getVisibility() == View.VISIBLE);
        tap(detail, R.id.reward);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pay_ev_money)).setText("5");
        press(R.id.pay_tv_commit);
        // A balance under 0.001 means the 5 were spent on the tip.
        waitFor(() -> server.balance(me.userId) < 0.001);
    }

    @Test
    public void aSharedOrderEarnsAVoucherAndACancelledShareRestoresTheScreen() throws Exception {
        String id = taken();
        ActivityController<OrderDetailActivity> screen = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(CaiboApp.getInstance(), OrderDetailActivity.class).putExtra("orderid", id)).setup();
        OrderDetailActivity detail = screen.get();
        waitFor(() -> "待服务".equals(text(detail, R.id.order_detail_status)));
        tap(detail, R.id.tv_share);
        // idleFor runs tasks posted up to 100 ms ahead, which lets the share dialog appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // While the share dialog is up the patient name is hidden, and cancelling the dialog shows
        // it again.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_patient_name).getVisibility());
        press(R.id.control_alarmdialog_cancle);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_patient_name).getVisibility());

        tap(detail, R.id.tv_share);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        press(R.id.wxfriend_share_tv);
        // Pausing and stopping the screen stand for leaving it to share; the broadcast then
        // reports the share done before the screen restarts.
        screen.pause().stop();
        CaiboApp.getInstance().sendBroadcast(new Intent("com.sylevo.caibo.weixinshare.RECEIVER_ACTION"));
        shadowOf(Looper.getMainLooper()).idle();
        screen.restart().resume();
        // After the restart the screen shows the voucher dialog, and the server holds a voucher
        // share for this order.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VoucherRedPacketDialog);
        assertNotNull(await(client().voucherShareByOrderId(id)).getData().getId());
    }

    @Test
    public void aRewardIsPaidFromTheWalletAndAShortBalanceOffersTheTopUp() throws Exception {
        String id = taken();
        Bundle friend = new Bundle();
        friend.putString("orderId", id);
        // The friendInfo bundle carries the order, the doctor who took it and type 0.
        friend.putString("userId", order(id).getDoctorId());
        friend.putString("type", "0");
        RewardActivity reward = open(RewardActivity.class, new Intent().putExtra("friendInfo", friend));
        // With 0 in the wallet the 5 tip falls short, so a dialog offers a top-up and its right
        // button opens ChargeActivity.
        View popup = tip(reward, "5");
        // Waits for a dialog that has the right button, not merely for any dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.customdialog_btn_right) != null);
        press(R.id.customdialog_btn_right);
        assertEquals(ChargeActivity.class.getName(), startedClass(reward));

        topUp("5");
        // After topping up 5, the same popup is committed again.
        tap(popup.findViewById(R.id.pay_tv_commit));
        waitFor(reward::isFinishing);
        assertEquals("打赏成功", ShadowToast.getTextOfLatestToast());
        // The result intent returns the tipped amount as the string "5".
        assertEquals("5", shadowOf(reward).getResultIntent().getStringExtra("reward"));
        assertEquals(0, server.balance(me.userId), 0.001);
    }

    @Test
    public void aTipFromAnInquirysChatIsPaidToItsDoctor() throws Exception {
        await(client().saveInquiryOrder(me.userId, "101", "心内科", "", "", "", "胸闷气短", "", "", "", "", "", "", "", ""));
        // The server answers the question whose id is read from the first entry of the online
        // list.
        server.answerInquiry(String.valueOf(await(client().getOnLineList(me.userId, 1)).getList().get(0).getQuestionId()));
        topUp("5");
        MyOrderListActivity list = open(MyOrderListActivity.class, MyOrderListActivity.createIntent(CaiboApp.getInstance(), 0));
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.include_recyclerview);
        // The list of type 0 holds three items, and row 1 is the inquiry.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        row(rows, 1).performClick();
        NewSingleChatActivity chat = open(NewSingleChatActivity.class, started(list));
        tap(chat, R.id.take_reward);
        // The chat starts the reward screen for result, so its intent is taken from the
        // started-for-result queue.
        RewardActivity reward = open(RewardActivity.class, shadowOf(chat).getNextStartedActivityForResult().intent);
        // The 5 balance covers the 5 tip, so no top-up dialog appears and the screen finishes.
        tip(reward, "5");
        waitFor(reward::isFinishing);
        assertEquals("打赏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.balance(me.userId), 0.001);
    }

    @Test
    public void homeShowsThePendingOrdersAndOpensThem() throws Exception {
        book("002", "002", "001", "100");
        // Set before MainActivity is built, as in the other tests that start it.
        CaiboSetting.putBoolean(CaiboApp.getInstance(), "hasupdate", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The single unpaid order gives a count of 1 in the banner.
        waitFor(() -> "您当前有1个待处理的订单，点击查看".equals(text(main, R.id.message_info)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_message).getVisibility());
        tap(main, R.id.ll_message);
        Intent list = started(main);
        assertEquals(MyOrderListActivity.class.getName(), list.getComponent().getClassName());
        // KEY_TYPE 1 is the same list type the other tests open directly.
        assertEquals(1, list.getIntExtra("KEY_TYPE", 0));
    }

    @Test
    public void aPushedNoticeOfAnOrderOpensIt() throws Exception {
        String id = book("002", "002", "001", "100");
        // Clears earlier starts so the services found below come from this login.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        LoginActivity login = open(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.login_et_username)).setText(me.userMobile);
        ((EditText) login.findViewById(R.id.login_et_password)).setText("abc123");
        login.findViewById(R.id.login_btn_confirm).performClick();
        Intent[] push = new Intent[1];
        // getNextStartedService removes each service it returns, so polling moves past other
        // services until a NotificationService start appears.
        waitFor(() -> (push[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && NotificationService.class.getName().equals(push[0].getComponent().getClassName()));
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
        // The notification service is created from the intent the login started.
        Robolectric.buildService(NotificationService.class, push[0]).create();
        CaiboSetting.putBoolean(CaiboApp.getInstance(), "hasupdate", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Uri sound = Uri.parse("android.resource://" + CaiboApp.getInstance().getPackageName() + "/" + R.raw.message_sound);
        // ShadowMediaPlayer must know a data source before it can be prepared, so the message
        // sound is registered with a 1000 ms duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(CaiboApp.getInstance(), sound), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The uri extra is JSON naming orderType 1 and this order's id; the alert's positive
        // button then opens that order's detail.
        CaiboApp.getInstance().sendBroadcast(new Intent(NotificationService.ACTION_SHOW_NOTIFICATION).putExtra("title", "订单进度")
                .putExtra("message", "护士已接单").putExtra("uri", "{\"orderType\":1,\"orderId\":\"" + id + "\"}"));
        // Idling delivers the broadcast and shows the alert read by the next line.
        shadowOf(Looper.getMainLooper()).idle();
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent detail = started(main);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("orderid"));
    }
}
