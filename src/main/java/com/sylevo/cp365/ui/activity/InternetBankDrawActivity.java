/*
 * Withdrawal screen: shows the user's balances, lists their bank cards so one can be chosen for
 * the payout, and submits a withdrawal request. Each onResume reloads both the card list and the
 * balance figures through appClient, so cards added in AddBankCardActivity appear on return.
 * Choosing a card copies its bank code, address and number into public fields, which the confirm
 * dialog and doDrawMoney read. drawAmount is captured from the input when the submit button is
 * pressed. A successful withdrawal hides the form behind an inflated success view, whose back
 * button finishes the activity.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.BankCardData;
import com.sylevo.cp365.caibodata.DrawMoneyData;
import com.sylevo.cp365.caibodata.UserDrawFeeData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.DrawMoneyConfirmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Serves as the click listener for the submit button, the add-card button and the close button
 * shown after success, and onClick tells them apart by identity.
 */
public class InternetBankDrawActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.username)
    TextView username;
    @Bind(R.id.userbalance)
    TextView userbalance;
    @Bind(R.id.canbalance)
    TextView canbalance;
    @Bind(R.id.getfreemoney)
    TextView getfreemoney;
    @Bind(R.id.freemoney_ll)
    LinearLayout freemoneyLl;
    @Bind(R.id.mtixian_inputbankfullname)
    AppCompatEditText mtixianInputbankfullname;
    @Bind(R.id.mtixian_kaihuhangdivder)
    View mtixianKaihuhangdivder;
    @Bind(R.id.displaycandrawmoney_bankfullname)
    LinearLayout displaycandrawmoneyBankfullname;
    @Bind(R.id.mtixian_inputdrawmoney)
    AppCompatEditText mtixianInputdrawmoney;
    @Bind(R.id.displaycandrawmoney)
    LinearLayout displaycandrawmoney;
    @Bind(R.id.banklist_ll)
    ListView banklistlv;
    @Bind(R.id.mtixian_addbankcard_btn)
    Button mAddbankcardBtn;
    @Bind(R.id.mtixian_addcardnum_alertinfo)
    TextView mtixianAddcardnumAlertinfo;
    @Bind(R.id.mtixian_commit)
    Button mtixianCommit;
    @Bind(R.id.tishtv)
    TextView tishtv;
    @Bind(R.id.tishibtn)
    ImageView tishibtn;
    @Bind(R.id.tishi_relative)
    RelativeLayout tishiRelative;
    @Bind(R.id.tixian_all_lin)
    LinearLayout tixianAllLin;
    @Bind(R.id.mtixian_scrollview)
    ScrollView mtixian_scrollview;
    /**
     * Replaced as a whole by each successful card-list load; its indexes match the adapter's row
     * positions.
     */
    ArrayList<BankCardData.DataEntity> bankCards = new ArrayList<>();//银行卡列表
    /**
     * Rebuilt on every successful load that returns at least one card.
     */
    public InternetBankDrawActivity$BankListAdapter bankListAdapter;//adapter适配器
    /**
     * Null until a withdrawal succeeds and the success view has been inflated.
     */
    Button closeButton;

    /**
     * Set to this in onCreate and used for the adapter and for the success-view inflater.
     */
    Context context;

    /**
     * Filled from the current account in onCreate and sent with every request.
     */
    public String userId = "";
    public String drawAmount = ""; //提款金额
    /**
     * Never changed in this class, so every withdrawal request is sent with type "1".
     */
    public String drawType = "1"; //提款类型
    /**
     * Holds the code from getUSER_BANK, not a display name; onClick converts it through
     * getBankName.
     */
    public String bankName = ""; //银行编号,默认是第一条数据的银行
    /**
     * bankAddress and bankCardNumber are always updated together with bankName from the same card,
     * both on load and on each row tap.
     */
    public String bankAddress = ""; //开户行地址
    public String bankCardNumber = ""; //银行卡号
    /**
     * Taken from the current account in onCreate and shown in the confirmation dialog.
     */
    public String trueName = ""; //真实姓名
    /**
     * These three balance strings are filled by loadFeeList with two decimals.
     */
    String validBalance = ""; //有效余额
    String canDrawBalance = ""; //可提现余额
    String freezeBalance = ""; //冻结余额

    //银行卡号隐藏
    public static String maskCardNumber(String cardNum) {
        // A number shorter than 8 characters is returned unchanged. Otherwise the first 8 and last
        // 4 characters are kept, e.g. "1234567890123456" becomes "12345678****3456". cardNum must
        // not be null.
        if (cardNum.length() < 8) {
            return cardNum;
        } else {
            return cardNum.substring(0, 8) + "****" + cardNum.substring(cardNum.length() - 4);
        }
    }

    //加载正常的银行图标
    public static void setBankIconNormal(View itemView, String bankNum) {
        // Compares the bank code against a fixed list and sets the matching drawable as the view's
        // background. A code not in the list leaves the background untouched. bankNum must not be
        // null.
        if (bankNum.equals("102")) {
            itemView.setBackgroundResource(R.drawable.bank_icbc_normal);
        } else if (bankNum.equals("103")) {
            itemView.setBackgroundResource(R.drawable.bank_abc_normal);
        } else if (bankNum.equals("105")) {
            itemView.setBackgroundResource(R.drawable.bank_ccb_normal);
        } else if (bankNum.equals("308")) {
            itemView.setBackgroundResource(R.drawable.bank_cmbzs_normal);
        } else if (bankNum.equals("301")) {
            itemView.setBackgroundResource(R.drawable.bank_bc_normal);
        } else if (bankNum.equals("309")) {
            itemView.setBackgroundResource(R.drawable.bank_cib_normal);
        } else if (bankNum.equals("305")) {
            itemView.setBackgroundResource(R.drawable.bank_cmb_normal);
        } else if (bankNum.equals("303")) {
            itemView.setBackgroundResource(R.drawable.bank_ceb_normal);
        } else if (bankNum.equals("310")) {
            itemView.setBackgroundResource(R.drawable.bank_spdb_normal);
        } else if (bankNum.equals("306")) {
            itemView.setBackgroundResource(R.drawable.bank_gdb_normal);
        } else if (bankNum.equals("104")) {
            itemView.setBackgroundResource(R.drawable.bank_boc_normal);
        } else if (bankNum.equals("403")) {
            itemView.setBackgroundResource(R.drawable.bank_psbc_normal);
        } else if (bankNum.equals("302")) {
            itemView.setBackgroundResource(R.drawable.bank_zx_normal);
        } else if (bankNum.equals("304")) {
            itemView.setBackgroundResource(R.drawable.bank_hb_normal);
        } else if (bankNum.equals("201")) {
            itemView.setBackgroundResource(R.drawable.bank_cdb_normal);
        } else if (bankNum.equals("307")) {
            itemView.setBackgroundResource(R.drawable.bank_pab_normal);
        } else if (bankNum.equals("202")) {
            itemView.setBackgroundResource(R.drawable.bank_eibc_normal);
        }
    }

    //加载选中的银行图标
    public static void setBankIconSelected(View itemView, String bankNum) {
        // Checks the same codes as setBankIconNormal but picks the highlighted drawables used for
        // the selected row.
        if (bankNum.equals("102")) {
            itemView.setBackgroundResource(R.drawable.bank_icbc_selected);
        } else if (bankNum.equals("103")) {
            itemView.setBackgroundResource(R.drawable.bank_abc_selected);
        } else if (bankNum.equals("105")) {
            itemView.setBackgroundResource(R.drawable.bank_ccb_selected);
        } else if (bankNum.equals("308")) {
            itemView.setBackgroundResource(R.drawable.bank_cmbzs_selected);
        } else if (bankNum.equals("301")) {
            itemView.setBackgroundResource(R.drawable.bank_bc_selected);
        } else if (bankNum.equals("309")) {
            itemView.setBackgroundResource(R.drawable.bank_cib_selected);
        } else if (bankNum.equals("305")) {
            itemView.setBackgroundResource(R.drawable.bank_cmb_selected);
        } else if (bankNum.equals("303")) {
            itemView.setBackgroundResource(R.drawable.bank_ceb_selected);
        } else if (bankNum.equals("310")) {
            itemView.setBackgroundResource(R.drawable.bank_spdb_selected);
        } else if (bankNum.equals("306")) {
            itemView.setBackgroundResource(R.drawable.bank_gdb_selected);
        } else if (bankNum.equals("104")) {
            itemView.setBackgroundResource(R.drawable.bank_boc_selected);
        } else if (bankNum.equals("403")) {
            itemView.setBackgroundResource(R.drawable.bank_psbc_selected);
        } else if (bankNum.equals("302")) {
            itemView.setBackgroundResource(R.drawable.bank_zx_selected);
        } else if (bankNum.equals("304")) {
            itemView.setBackgroundResource(R.drawable.bank_hb_selected);
        } else if (bankNum.equals("201")) {
            itemView.setBackgroundResource(R.drawable.bank_cdb_selected);
        } else if (bankNum.equals("307")) {
            itemView.setBackgroundResource(R.drawable.bank_pab_selected);
        } else if (bankNum.equals("202")) {
            itemView.setBackgroundResource(R.drawable.bank_eibc_selected);
        }
    }

    //根据银行编号获取银行名称
    static CharSequence getBankName(String bankNum) {
        // Returns null for any code not listed; onClick then shows the raw code in its place.
        if (bankNum.equals("102")) {
            return "中国工商银行";
        } else if (bankNum.equals("103")) {
            return "中国农业银行";
        } else if (bankNum.equals("104")) {
            return "中国银行";
        } else if (bankNum.equals("105")) {
            return "中国建设银行";
        } else if (bankNum.equals("201")) {
            return "国家开发银行";
        } else if (bankNum.equals("202")) {
            return "中国进出口银行";
        } else if (bankNum.equals("203")) {
            return "中国农业发展银行";
        } else if (bankNum.equals("301")) {
            return "交通银行";
        } else if (bankNum.equals("302")) {
            return "中信银行";
        } else if (bankNum.equals("303")) {
            return "中国光大银行";
        } else if (bankNum.equals("304")) {
            return "华夏银行";
        } else if (bankNum.equals("305")) {
            return "中国民生银行";
        } else if (bankNum.equals("306")) {
            return "广东发展银行";
        } else if (bankNum.equals("307")) {
            return "平安银行";
        } else if (bankNum.equals("308")) {
            return "招商银行";
        } else if (bankNum.equals("309")) {
            return "兴业银行";
        } else if (bankNum.equals("310")) {
            return "上海浦东发展银行";
        } else if (bankNum.equals("313")) {
            return "城市商业银行";
        } else if (bankNum.equals("403")) {
            return "中国邮政储蓄银行";
        }
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internetbank);
        // Must follow setContentView so the binder can find the annotated views; the listener
        // calls below depend on those fields being set.
        ButterKnife.bind(this);
        context = this;
        // Requires a current account, since the result of getCurrentAccount is dereferenced
        // without a check.
        userId = CaiboApp.getInstance().getCurrentAccount().userId;
        trueName = CaiboApp.getInstance().getCurrentAccount().trueName; //真实姓名
        // closeButton is not registered here because it does not exist until a withdrawal
        // succeeds.
        mtixianCommit.setOnClickListener(this);
        mAddbankcardBtn.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both loads run on every resume, so a card added in AddBankCardActivity appears on
        // return. Each load shows its own progress dialog and dismisses it on a result or an
        // error.
        loadCardList();
        loadFeeList();
    }


    @Override
    public void onClick(View view) {
        // View.equals compares identity here, so each branch matches exactly one button. Before a
        // success closeButton is null, and equals(null) is false.
        if (view.equals(mtixianCommit)) {

            // The amount is taken as typed; only emptiness is checked before the confirmation
            // dialog.
            drawAmount = mtixianInputdrawmoney.getText().toString();
            if (TextUtils.isEmpty(drawAmount)) {

                // The callback only returns true, so the alert just informs and changes no state.
                new AlarmDialog(this, 2, new IRespCallBack() {
                    @Override
                    public boolean onResult(int type) {
                        return true;
                    }
                }, "提示", "请输入提款金额").show();

            } else {

                // Only a result type of 0 calls doDrawMoney; any other type just returns. The
                // dialog gets the real name, the bank's display name (or the raw code when
                // getBankName returns null), the stored card number and the amount.
                DrawMoneyConfirmDialog drawMoneyConfirmDialog = new DrawMoneyConfirmDialog(this, new IRespCallBack() {
                    @Override
                    public boolean onResult(int type) {

                        if (type == 0) {
                            doDrawMoney();
                        }
                        return true;
                    }
                }, trueName, getBankName(bankName) == null ? bankName : getBankName(bankName).toString(), bankCardNumber, drawAmount);
                drawMoneyConfirmDialog.show();

            }
        } else if (view.equals(mAddbankcardBtn)) {
            // Coming back from the add-card screen triggers onResume, which reloads the card list.
            Intent intent = new Intent(this, AddBankCardActivity.class);
            startActivity(intent);
        } else if (view.equals(closeButton)) {
            finish();
        }

    }

    /**
     * Fetches the user's cards and rebuilds the list. On a non-empty result the first card is
     * preselected, both in the adapter and in the bankName, bankAddress and bankCardNumber fields,
     * so a withdrawal can be submitted without a tap.
     */
    void loadCardList() {
        showProgressDialog("正在联网，请稍后...");
        subscribeWithErrorHandler(appClient.selectBankCardList(userId),
                new Action1<BankCardData>() {
                    @Override
                    public void call(BankCardData bankCardData) {
                        dismissProgressDialog();
                        // Only code "0000" updates the screen; any other code shows the server's
                        // message as a toast.
                        if (bankCardData.getCode().equals("0000")) {
                            // The cast requires getData to return an ArrayList at runtime.
                            bankCards = (ArrayList<BankCardData.DataEntity>) bankCardData.getData();
                            if (bankCards.size() > 0) {
                                // Example: 4 cards keep the add button visible, while 5 or 6 hide
                                // it.
                                if (bankCards.size() >= 5) { //已有5张银行卡时不显示添加银行卡
                                    mAddbankcardBtn.setVisibility(View.GONE);
                                } else {
                                    mAddbankcardBtn.setVisibility(View.VISIBLE);
                                }

                                // Re-enabled here because an earlier load that returned no cards
                                // may have disabled and hidden it.
                                mtixianCommit.setEnabled(true);
                                mtixianCommit.setVisibility(View.VISIBLE);
                                displaycandrawmoney.setVisibility(View.VISIBLE);
                                bankName = bankCards.get(0).getUSER_BANK();
                                bankAddress = bankCards.get(0).getUSER_BANK_ADDRESS();
                                bankCardNumber = bankCards.get(0).getUSER_BANK_CARDNUMBER();

                                // A new adapter over the new list replaces the old one, so any
                                // earlier row selection is dropped.
                                bankListAdapter = new InternetBankDrawActivity$BankListAdapter(InternetBankDrawActivity.this, context, bankCards);
                                banklistlv.setAdapter(bankListAdapter);
                                // The selection is set after setAdapter, then notifyDataSetChanged
                                // redraws row 0 as highlighted.
                                bankListAdapter.setSelectedPosition(0);
                                bankListAdapter.notifyDataSetChanged();

                                // The listener is set again on each load and reads bankCards as it
                                // is at the time of the tap.
                                banklistlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // Example: tapping position 2 highlights the third row and
                                        // copies that card's bank code, address and number for the
                                        // next withdrawal.
                                        bankListAdapter.setSelectedPosition(position);
                                        bankListAdapter.notifyDataSetChanged();
                                        bankName = bankCards.get(position).getUSER_BANK();
                                        bankAddress = bankCards.get(position).getUSER_BANK_ADDRESS();
                                        bankCardNumber = bankCards.get(position).getUSER_BANK_CARDNUMBER();
                                    }
                                });

                            } else if (bankCards.size() == 0) {
                                // With no cards the submit button and the amount area are hidden,
                                // so no withdrawal can be started.
                                mtixianCommit.setEnabled(false);
                                mtixianCommit.setVisibility(View.GONE);
                                displaycandrawmoney.setVisibility(View.GONE);
                            }
                        } else {
                            showToast(bankCardData.getMessage());
                        }
                    }
                }, new ErrorAction(this) {
                    // The ErrorAction handling runs first, then the progress dialog is dismissed
                    // so it does not stay up after a failed request.
                    @Override
                    public final void handleError(Throwable throwable) {
                        super.handleError(throwable);
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Fetches the balance figures and fills in the real name and the valid, withdrawable and
     * frozen amounts.
     */
    void loadFeeList() {
        showProgressDialog("正在加载，请稍后...");

        subscribeWithErrorHandler(appClient.getUserDrawFee(userId),
                new Action1<UserDrawFeeData>() {
                    @Override
                    public void call(UserDrawFeeData userDrawFeeData) {
                        dismissProgressDialog();
                        // Any code other than "0000" leaves the previous values on screen and
                        // shows no message.
                        if (userDrawFeeData.getCode().equals("0000")) {
                            // A null or empty real name is shown as an empty string.
                            username.setText(TextUtils.isEmpty(userDrawFeeData.getRealName()) ? "" : userDrawFeeData.getRealName());
                            // %.2f rounds to two decimals, e.g. 12.5 becomes "12.50" and 3.456
                            // becomes "3.46".
                            validBalance = String.format("%.2f", userDrawFeeData.getValidFee());
                            freezeBalance = String.format("%.2f", userDrawFeeData.getFreezeFee());
                            canDrawBalance = String.format("%.2f", userDrawFeeData.getDrawFee()); //可提款余额

                            // A frozen amount that formats as zero hides the frozen row; any other
                            // amount shows the row with the formatted figure.
                            if (TextUtils.isEmpty(freezeBalance) || freezeBalance.equals("0") || freezeBalance.equals("0.0") || freezeBalance.equals("0.00")) {
                                freemoneyLl.setVisibility(View.GONE);
                            } else {
                                freemoneyLl.setVisibility(View.VISIBLE);
                                getfreemoney.setText(freezeBalance);
                            }

                            userbalance.setText(validBalance);
                            canbalance.setText(canDrawBalance);
                        }

                    }
                },
                new ErrorAction(this) {
                    // Dismisses the progress dialog after the ErrorAction handling, as in
                    // loadCardList.
                    @Override
                    public final void handleError(Throwable throwable) {
                        super.handleError(throwable);
                        dismissProgressDialog();
                    }
                });
    }

    //提款操作
    void doDrawMoney() {

        showProgressDialog("正在联网，请稍后...");
        // Sends the card fields last set by the list load or a row tap, together with the amount
        // captured in onClick and the fixed drawType.
        subscribeWithErrorHandler(appClient.withdraw(userId, drawType, drawAmount, bankName, bankAddress, bankCardNumber),
                new Action1<DrawMoneyData>() {
                    @Override
                    public void call(DrawMoneyData drawMoneyData) {
                        dismissProgressDialog();
                        // code and message are read as public fields; only "0000" takes the
                        // success path.
                        if (drawMoneyData.code.equals("0000")) {
                            // The form is hidden, and the success layout is inflated and appended
                            // to tixianAllLin.
                            mtixian_scrollview.setVisibility(View.GONE);
                            LayoutInflater inflater = LayoutInflater.from(context);
                            View drawSucceedView = inflater.inflate(R.layout.drawmoney_succeed, null);
                            tixianAllLin.addView(drawSucceedView);
                            // findViewById on the activity finds the back button because the
                            // success view was added to the window's hierarchy just above. Tapping
                            // it reaches onClick, which finishes the activity.
                            closeButton = (Button) findViewById(R.id.rechare_back_btn);
                            closeButton.setOnClickListener(InternetBankDrawActivity.this);
                        } else {
                            // On failure the form stays in place with the same amount and card, so
                            // the request can be submitted again.
                            showToast(drawMoneyData.message);
                        }

                    }
                },
                new ErrorAction(this) {
                    // Dismisses the progress dialog once the ErrorAction handling has run, so a
                    // network failure leaves the form usable.
                    @Override
                    public final void handleError(Throwable throwable) {
                        super.handleError(throwable);
                        dismissProgressDialog();
                    }
                });

    }
}
