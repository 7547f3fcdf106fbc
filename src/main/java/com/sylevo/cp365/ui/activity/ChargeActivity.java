/*
 * Recharge screen where the user enters an amount and picks Alipay, WeChat or UnionPay. doCharge
 * sends a recharge request whose success callback hands off to the matching payment SDK. onResume
 * fetches the current balance on every resume, and onActivityResult reports the UnionPay outcome
 * in a dialog. State is shared with the callback classes through package-private fields, chiefly
 * payType, balance, the handlers and wxApi.
 */
package com.sylevo.cp365.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.dialog.RechargeDialog;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

public class ChargeActivity extends BaseActivity {
    @Bind(R.id.charge_tv_currentbalance)
    TextView tv_balance;
    @Bind(R.id.charge_et_money)
    EditText et_money;
    @Bind(R.id.charge_rbtn_alipay)
    RadioButton rbtn_alipay;
    @Bind(R.id.charge_rbtn_wechat)
    RadioButton rbtn_wechat;
    @Bind(R.id.charge_rbtn_unionpay)
    RadioButton rbtn_unionpay;
    @Bind(R.id.charge_rgroup)
    RadioGroup rgroup;
    @Bind(R.id.charge_btn_docharge)
    Button btn_charge;

    /**
     * Public so that ChargeActivity$2 can compare message codes against it.
     */
    public static int dismissMessageWhat = 1;

    double balance;

    /**
     * Receives the Alipay result string posted from the background payment thread in
     * ChargeActivity$3$1.
     */
    Handler payResultHandler = new ChargeActivity$1(this);
    RechargeDialog rechargeDialog;
    Handler dismissHandler = new ChargeActivity$2(this);
    // 1: Alipay, 2: WeChat, 4: UnionPay
    int payType = 1;
    String needPayMoney = "";
    IWXAPI wxApi;

    @OnClick(R.id.charge_btn_docharge)
    void doCharge(View v) {
        String charge_money = et_money.getText().toString();
        if (!TextUtils.isEmpty(charge_money)) {
            showProgressDialog("请稍后");

            Account account = CaiboApp.getInstance().getCurrentAccount();
            // payType goes to the server in its string form, for example "2" for WeChat, and the
            // amount is sent as typed.
            subscribeWithErrorHandler(appClient.recharge(account.userId, charge_money, String.valueOf(payType)),
                    new ChargeActivity$3(this), new ChargeActivity$4(this, this));
        } else {
            showToast("请输入充值金额");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only UnionPay results are handled; a pay_result other than success, fail or cancel
        // leaves the dialog message empty.
        if (data != null && payType == 4) {
            String str = "";
            String msg = data.getExtras().getString("pay_result");
            if (msg.equalsIgnoreCase("success"))
                str = "支付成功";
            else if (msg.equalsIgnoreCase("fail"))
                str = "支付失败";
            else if (msg.equalsIgnoreCase("cancel"))
                str = "用户取消支付";

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("支付结果");
            builder.setMessage(str);
            builder.setInverseBackgroundForced(true);
            builder.setNegativeButton("确定", new ChargeActivity$8(this));
            builder.create().show();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge);

        StringUtil.limitMoneyInput(et_money);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // The listener is registered before check() so that this default selection goes through it
        // and sets payType to match.
        rgroup.setOnCheckedChangeListener(new ChargeActivity$5(this));

        rgroup.check(R.id.charge_rbtn_wechat);

        // The spinner stays up until the balance request started in onResume dismisses it in its
        // success or error callback.
        showProgressDialog("请稍后");

        if (getIntent().hasExtra("needpaymoney")) {
            needPayMoney = getIntent().getStringExtra("needpaymoney");
        }
        // Without the needpaymoney extra, the field is set to the empty default.
        et_money.setText(needPayMoney);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String userId = CaiboApp.getInstance().getCurrentAccount().userId;
        subscribeWithErrorHandler(appClient.getUserInfo(userId), new ChargeActivity$6(this),
                new ChargeActivity$7(this, this));
        // When the needClose extra is set, the activity finishes right after starting the balance
        // request.
        if (getIntent().getBooleanExtra("needClose", false)){
            finish();
        }
    }
}
