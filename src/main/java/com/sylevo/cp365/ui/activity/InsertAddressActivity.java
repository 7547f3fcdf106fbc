/*
 * Collects a service address, an optional doorplate and a contact phone, prefilled with the
 * signed-in account's mobile. It saves them through appClient.saveAddress together with the stored
 * longitude and latitude. A reply code of 0000 closes the screen, and any other reply shows the
 * server's message.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import rx.functions.Action1;

/**
 * Adds a service address; the position saved with it is the user's last located one.
 */
public class InsertAddressActivity extends BaseActivity {
    EditText addressEdit, doorplateEdit, mobileEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insertaddress);
        setTitle("添加服务地址");
        addressEdit = (EditText) findViewById(R.id.insertaddress_address);
        doorplateEdit = (EditText) findViewById(R.id.insertaddress_doorplate);
        mobileEdit = (EditText) findViewById(R.id.insertaddress_mobile);
        // The account's mobile is only a starting value and can be edited before saving.
        mobileEdit.setText(CaiboApp.getInstance().getCurrentAccount().userMobile);
        findViewById(R.id.insertaddress_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAddress();
            }
        });
    }

    /**
     * Both checked fields are trimmed first, so input made only of spaces counts as empty. The
     * doorplate is never checked and may be sent empty.
     */
    void saveAddress() {
        String address = addressEdit.getText().toString().trim();
        String mobile = mobileEdit.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            showToast("请输入服务地址");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入联系电话");
            return;
        }
        showProgressDialog("正在保存...");
        // The coordinates are read under the keys LONGTITUDE and LATITUDE exactly as written, and
        // are null when nothing was stored under them.
        subscribeWithErrorHandler(appClient.saveAddress(CaiboApp.getInstance().getCurrentAccount().userId, address,
                doorplateEdit.getText().toString().trim(), mobile,
                CaiboSetting.getStringOrNull(CaiboApp.getInstance(), "LONGTITUDE"), CaiboSetting.getStringOrNull(CaiboApp.getInstance(), "LATITUDE")),
                new Action1<BaseData>() {
                    @Override
                    public void call(BaseData baseData) {
                        // Only 0000 counts as success. Any other code leaves the form open with
                        // the server's message so the user can correct and resend.
                        if (baseData.getCode().equals("0000")) {
                            showToast("保存成功");
                            finish();
                        } else {
                            showToast(baseData.getMessage());
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        // After the shared error handling, the progress dialog is closed so the
                        // form can be used again.
                        super.call(throwable);
                        dismissProgressDialog();
                    }
                });
    }
}
