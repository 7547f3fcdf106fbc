/*
 * Collects the card holder, bank and card details, checks them, and submits them through
 * appClient.saveBankCardList. The holder's name and ID number are filled in from the current
 * account but can be edited. The activity finishes once the server answers with code "0000". Any
 * other answer shows the server's message and leaves the form open.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import rx.functions.Action1;

/**
 * Adds a bank card for withdrawals; InternetBankDrawActivity reloads its list on return.
 */
public class AddBankCardActivity extends BaseActivity {
    /**
     * These codes are sent to the server. The spinner is filled in the same order, so the selected
     * position indexes this array directly. The loop below builds the names from this array, which
     * keeps the two in step if codes are added or reordered.
     */
    private static final String[] BANK_CODES = {"102", "103", "104", "105", "201", "202", "203", "301", "302", "303", "304",
            "305", "306", "307", "308", "309", "310", "313", "403"};

    EditText nameEdit, idCardEdit, bankAddressEdit, cardNumberEdit, provinceEdit, cityEdit;
    Spinner bankSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addbankcard);
        setTitle("添加银行卡");
        nameEdit = (EditText) findViewById(R.id.addbankcard_name);
        idCardEdit = (EditText) findViewById(R.id.addbankcard_idcard);
        bankSpinner = (Spinner) findViewById(R.id.addbankcard_bank);
        bankAddressEdit = (EditText) findViewById(R.id.addbankcard_bankaddress);
        cardNumberEdit = (EditText) findViewById(R.id.addbankcard_cardnumber);
        provinceEdit = (EditText) findViewById(R.id.addbankcard_province);
        cityEdit = (EditText) findViewById(R.id.addbankcard_city);
        CharSequence[] bankNames = new CharSequence[BANK_CODES.length];
        for (int i = 0; i < BANK_CODES.length; i++) {
            bankNames[i] = InternetBankDrawActivity.getBankName(BANK_CODES[i]);
        }
        ArrayAdapter<CharSequence> bankAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, bankNames);
        bankAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bankSpinner.setAdapter(bankAdapter);
        // Assumes a logged-in account; the same account's userId is sent with the request.
        Account account = CaiboApp.getInstance().getCurrentAccount();
        nameEdit.setText(account.trueName);
        idCardEdit.setText(account.userIdCardNo);
        findViewById(R.id.addbankcard_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveBankCard();
            }
        });
    }

    void saveBankCard() {
        String name = nameEdit.getText().toString().trim();
        String idCard = idCardEdit.getText().toString().trim();
        String bankAddress = bankAddressEdit.getText().toString().trim();
        String cardNumber = cardNumberEdit.getText().toString().trim();
        // Province and city are not checked and are sent as typed, possibly empty.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard) || TextUtils.isEmpty(bankAddress)) {
            showToast("请填写完整的持卡人及开户行信息");
            return;
        }
        // Only a minimum length is checked after trimming: 7 characters are rejected, and 8 or
        // more pass, whether or not they are digits.
        if (cardNumber.length() < 8) {
            showToast("请输入正确的银行卡号");
            return;
        }
        showProgressDialog("正在联网，请稍后...");
        subscribeWithErrorHandler(appClient.saveBankCardList(CaiboApp.getInstance().getCurrentAccount().userId, name, idCard,
                BANK_CODES[bankSpinner.getSelectedItemPosition()], bankAddress, cardNumber,
                provinceEdit.getText().toString().trim(), cityEdit.getText().toString().trim()),
                new Action1<FeedBackData>() {
                    @Override
                    public void call(FeedBackData feedBackData) {
                        // "0000" is the only code treated as success; getCode must not return null
                        // here.
                        if (feedBackData.getCode().equals("0000")) {
                            showToast("添加成功");
                            finish();
                        } else {
                            showToast(feedBackData.getMessage());
                        }
                    }
                }, new ErrorAction(this) {
                    // super.call lets ErrorAction react to the failure first, then the progress
                    // dialog opened above is closed.
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        dismissProgressDialog();
                    }
                });
    }
}
