/*
 * Screen that lists the service items one doctor offers for a service. It builds the adapter over
 * an empty list, then reads the doctor id, role code and service code from the launching intent.
 * When both the id and the role code are present, it shows a progress dialog and requests the
 * items. The success callback fills the shared list and notifies the adapter; the error callback
 * hides the dialog.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;
import java.util.List;

public class OtherOrderActivity extends BaseActivity {
    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerView;
    List<ServiceItemData.ServiceItem> serviceItems;
    OtherOrderActivity$ChornicDisease chronicAdapter;
    String serviceCode;
    String doctorUserId;
    String roleCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chornic_disease_visic);
        ButterKnife.bind(this);
        getSupportActionBar().setTitle("预约");
        serviceItems = new ArrayList<>();
        // serviceItems is handed over by reference, so items the success callback adds appear once
        // it notifies. The last argument becomes each row holder's click listener.
        chronicAdapter = new OtherOrderActivity$ChornicDisease(this, this, serviceItems, new OtherOrderActivity$3(this));
        mRecyclerView.setAdapter(chronicAdapter);
        //应该是线性的一个布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        // 加载数据
        Intent intent = getIntent();
        if (intent.hasExtra("doctor_userid")) {
            doctorUserId = intent.getStringExtra("doctor_userid");
        }
        if (intent.hasExtra("role_code")) {
            roleCode = intent.getStringExtra("role_code");
        }
        if (intent.hasExtra("service_code")) {
            serviceCode = intent.getStringExtra("service_code");
        }
        // 加载服务下面的条目
        if (!TextUtils.isEmpty(doctorUserId) && !TextUtils.isEmpty(roleCode)) {
            showProgressDialog(getResources().getString(R.string.inloading));
            subscribeWithErrorHandler(appClient.selectItem(roleCode, doctorUserId, serviceCode),
                    new OtherOrderActivity$1(this), new OtherOrderActivity$2(this, this));
        }
    }
}
