/*
 * Runs an order's payment screen. It reads the order id, amount, role type and service codes from
 * the launching intent and works out actualPayAmount after any voucher. On each resume it loads
 * the user's balance and voucher count. The voucher row opens MyCouponsActivity for a result that
 * recalculates the amount. The pay button either sends the user to ChargeActivity for the
 * shortfall or shows a role-specific confirm dialog whose confirm listener calls payOrder.
 * Pressing back hands the chosen voucher back to the caller.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.dialog.CommonDialog;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.text.DecimalFormat;
import java.util.Locale;

public class OrderPaymentActivity extends BaseActivity {

    @Bind(R.id.orderpayment_couponsnum_tv)
    TextView mCouponsNum;
    @Bind(R.id.orderpayment_actual_money)
    TextView mactual_money;
    @Bind(R.id.orderpayment_getcoupons_tv)
    TextView mCouponsMoney;
    @Bind(R.id.orderpayment_coupons_ll)
    RelativeLayout mCoupons_rl;
    /**
     * This field is read once, when the activity object is built. onResume reads the account again
     * into a local for getUserInfo but passes this field to getMyVoucher.
     */
    String userId = CaiboApp.getInstance().getCurrentAccount().userId;
    @Bind(R.id.orderpayment_tv_balance)
    TextView tv_balance;
    @Bind(R.id.orderpayment_tv_money)
    TextView tv_paymoney;
    @Bind(R.id.paynow)
    Button btn_paynow;
    private String dialogMessage = "";
    String voucherId = "";
    String couponCount = "";
    private String voucherMoney = "";
    private String couponCategory = "";
    String orderId = "";
    String roleType = "";
    /**
     * Usable balance, parsed in OrderPaymentActivity$11 from the getUserInfo reply; it stays 0
     * until that reply arrives, so an earlier doPay treats any positive amount as a shortfall.
     */
    double balance = 0;
    /**
     * Amount to charge, kept as a two-decimal string formatted with Locale.US so its dot separator
     * parses back through Double.valueOf in doPay and the listeners.
     */
    String actualPayAmount = "";
    /**
     * Order amount from the payString extra, before any voucher is subtracted; onCreate defaults
     * it to "0".
     */
    String payAmount = "";
    @Bind(R.id.tv_tips)
    TextView tv_tips;
    /**
     * tipMessage and homeService are set per roleType in onCreate and passed to the PaymentDialog
     * shown after a successful payment.
     */
    String tipMessage = "";
    boolean homeService;
    String serviceCode = "";
    String subServiceCode = "";

    /**
     * Builds a launch intent without voucher extras; the bundle keys are the ones onCreate reads,
     * including sub_serviceCode for the sub-service code.
     */
    public static Intent buildIntent(Context context, String orderId, String payString, String roleType, String serviceCode, String subServiceCode) {
        Intent intent = new Intent(context, OrderPaymentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("ORDERID", orderId);
        bundle.putString("payString", payString);
        bundle.putString("roleType", roleType);
        bundle.putString("serviceCode", serviceCode);
        bundle.putString("sub_serviceCode", subServiceCode);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Builds the same extras as buildIntent plus vouchermoney and voucherid, which onCreate reads
     * only when roleType is 003.
     */
    public static Intent buildVoucherIntent(Context context, String orderId, String payString, String vouchermoney, String voucherid, String roleType, String serviceCode, String subServiceCode) {
        Intent intent = new Intent(context, OrderPaymentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("ORDERID", orderId);
        bundle.putString("payString", payString);
        bundle.putString("vouchermoney", vouchermoney);
        bundle.putString("voucherid", voucherid);
        bundle.putString("roleType", roleType);
        bundle.putString("serviceCode", serviceCode);
        bundle.putString("sub_serviceCode", subServiceCode);
        intent.putExtras(bundle);
        return intent;
    }

    @OnClick(R.id.orderpayment_coupons_ll)
    void jumptoMyCoupons() {
        // Request code 0 is the one onActivityResult checks; the other arguments pass the coupon
        // category, role, service codes and order id through to MyCouponsActivity.
        startActivityForResult(MyCouponsActivity.createIntent(OrderPaymentActivity.this, "1", couponCategory, roleType, serviceCode, subServiceCode, orderId, "", ""), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // An empty or missing voucher id becomes "" and a missing amount becomes "0", so
            // neither is null below.
            voucherId = TextUtils.isEmpty(data.getStringExtra("voucherid")) ? "" : data.getStringExtra("voucherid");
            voucherMoney = TextUtils.isEmpty(data.getStringExtra("vouchermoney")) ? "0" : data.getStringExtra("vouchermoney");
            mCouponsMoney.setText(voucherMoney + "元");
            if (!StringUtil.isEmpty((Object) voucherMoney) && !StringUtil.isEmpty((Object) voucherId)) {
                // Example: payAmount "120" with voucherMoney "20" formats 100.0 as "100.00";
                // without a voucher id the full amount is reformatted, giving "120.00".
                actualPayAmount = String.valueOf(String.format(Locale.US, "%.2f", Double.valueOf(payAmount) - Double.valueOf(voucherMoney)));
            } else {
                actualPayAmount = String.valueOf(String.format(Locale.US, "%.2f", Double.valueOf(payAmount)));
            }
            mactual_money.setText("￥" + actualPayAmount);
        }
    }

    @OnClick(R.id.paynow)
    void doPay(View view) {
        // Example: actualPayAmount "80.00" with balance 50.0 gives a shortfall of 30.0, formatted
        // by "#.00" as "30.00" and passed to ChargeActivity as needpaymoney; a value below 1 such
        // as 0.5 prints as ".50".
        if (balance < Double.valueOf(actualPayAmount)) {
            DecimalFormat df = new DecimalFormat("#.00");
            String needPayMoney = df.format(Double.valueOf(actualPayAmount) - balance);

            Intent intent = new Intent(OrderPaymentActivity.this, ChargeActivity.class);
            intent.putExtra("needpaymoney", needPayMoney);
            startActivity(intent);
        } else {
            // Each role branch builds the same kind of dialog with its own message and listener
            // pair: confirm calls payOrder, cancel only hides the progress dialog.
            if (roleType.equals("003")) {
                dialogMessage = "驻院代表正在为您办理挂号服务中,取消预约将扣除支付额的25%后退款。";
                new CommonDialog(OrderPaymentActivity.this, false, "特别提示", dialogMessage).setRightButton(getString(R.string.common_confirm), new OrderPaymentActivity$2(this)).setLeftButton("取消", new OrderPaymentActivity$1(this)).show();
            } else if (roleType.equals("002")) {
                dialogMessage = "您的预约被抢约成功后,取消预约将扣除支付额的25%后退款。";
                new CommonDialog(OrderPaymentActivity.this, false, "特别提示", dialogMessage).setRightButton(getString(R.string.common_confirm), new OrderPaymentActivity$4(this)).setLeftButton("取消", new OrderPaymentActivity$3(this)).show();
            } else {
                dialogMessage = "是否确定付款？";
                new CommonDialog(OrderPaymentActivity.this, false, "特别提示", dialogMessage).setRightButton(getString(R.string.common_confirm), new OrderPaymentActivity$6(this)).setLeftButton("取消", new OrderPaymentActivity$5(this)).show();
            }
        }
    }

    /*
    返回所选代金券
     */
    final void returnVoucher() {
        // The result carries the voucher id and amount held now: the launch extras, or the last
        // pick returned from MyCouponsActivity.
        Intent intent = new Intent();
        intent.putExtra("voucherid", voucherId);
        intent.putExtra("vouchermoney", voucherMoney);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        returnVoucher();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderpayment);
        setTitle("预约付款");
        getToolbar().setNavigationOnClickListener(new OrderPaymentActivity$13(this));

        // Requires the launching intent to carry extras, as buildIntent and buildVoucherIntent
        // provide.
        orderId = getIntent().getExtras().getString("ORDERID");
        payAmount = getIntent().getExtras().getString("payString", "0");
        serviceCode = getIntent().getExtras().getString("serviceCode", "");
        subServiceCode = getIntent().getExtras().getString("sub_serviceCode", "");
        // The display uses the default locale, while actualPayAmount uses Locale.US so that
        // Double.valueOf can parse it back.
        tv_paymoney.setText("￥" + String.format("%.2f", Double.valueOf(payAmount)));
        actualPayAmount = String.valueOf(String.format(Locale.US, "%.2f", Double.valueOf(payAmount)));
        mactual_money.setText("￥" + actualPayAmount);
        // Without a roleType extra, roleType stays "" and takes the default branches below and in
        // doPay.
        if (getIntent().hasExtra("roleType")) {
            roleType = getIntent().getStringExtra("roleType");
        }
        // Only role 003 takes its voucher from the launch extras; example: payString "200" with
        // vouchermoney "50" gives actualPayAmount "150.00".
        if (roleType.equals("003")) {
            voucherMoney = getIntent().getExtras().getString("vouchermoney", "");
            mCouponsMoney.setText(!TextUtils.isEmpty(voucherMoney) ? voucherMoney + "元" : "");
            if (!StringUtil.isEmpty((Object) voucherMoney)) {
                actualPayAmount = String.valueOf(String.format(Locale.US, "%.2f", Double.valueOf(payAmount) - Double.valueOf(voucherMoney)));
            } else {
                actualPayAmount = String.valueOf(String.format(Locale.US, "%.2f", Double.valueOf(payAmount)));
            }
            mactual_money.setText("￥" + actualPayAmount);
            voucherId = getIntent().getStringExtra("voucherid");
        }
        // couponCategory is "" in every branch; only role 002 sets homeService, and tipMessage
        // varies by role.
        if (roleType.equals("002")) {
            couponCategory = "";
            homeService = true;
            tipMessage = "【医护到家】正在为患者和医护办理保险，保单号将于60分钟内发送到您的手机";
        } else if (roleType.equals("007")) {
            couponCategory = "";
            homeService = false;
            tipMessage = "稍后将有驻外专家与您联系";
        } else {
            couponCategory = "";
            homeService = false;
            tipMessage = "";
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The progress dialog is hidden by the user-info handlers, OrderPaymentActivity$11 or $12;
        // the voucher request's handlers do not touch it.
        showProgressDialog("请稍后");
        String userId = CaiboApp.getInstance().getCurrentAccount().userId;
        // Because this runs on every resume, coming back from ChargeActivity reloads the balance
        // and resets the pay button label.
        subscribeWithErrorHandler(appClient.getUserInfo(userId), new OrderPaymentActivity$11(this), new OrderPaymentActivity$12(this, this));
        subscribeWithErrorHandler(appClient.getMyVoucher(this.userId, "1", "1000", "", "0", couponCategory, roleType, serviceCode, subServiceCode, orderId),
                new OrderPaymentActivity$9(this), new OrderPaymentActivity$10(this, this));
    }
}
