/*
 * Lists service items for a role and service code, loads them from appClient either generally or
 * for one doctor, and opens the login or appointment screen when a row is tapped. onCreate creates
 * the services list and the adapter before it reads the intent, because the load callbacks append
 * to that list and refresh that adapter. Codes come from a serialized page item when one is
 * passed, or else from separate extras. When there is no role code and no doctor, fixed default
 * codes are used. userStatus is set at the end of onCreate and is read only by the row click
 * handler.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 慢病回访
 */
public class ChornicDiseaseVisicActivity extends BaseActivity {

    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerView;

    /**
     * These default to empty strings. The load methods and the row click handler read them, and
     * the handler copies them into the appointment intent.
     */
    String roleCode = "";
    String serviceCode = "";
    String roleName = "";
    String doctorUserId = "";
    String titleCode = "";
    String userStatus = "";

    /**
     * True only when onCreate fell back to the default codes. The toolbar back button then also
     * returns to MainActivity.
     */
    private boolean defaultCodes = false;

    HomePageListData.PageItem pageItem;

    List<ServiceItemData.ServiceItem> services;

    ChornicDiseaseVisicActivity$ChornicDisease adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chornic_disease_visic);
        ButterKnife.bind(this);

        getSupportActionBar().setTitle(getResources().getString(R.string.title_slow_return_visit));
        services = new ArrayList<>();
        // The adapter and the services list must exist before any load starts, since the success
        // callbacks append to services and refresh adapter.
        adapter = new ChornicDiseaseVisicActivity$ChornicDisease(this, this, services, new ChornicDiseaseVisicActivity$6(this));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);

        Intent intent = getIntent();

        if (intent.hasExtra("title_code")) {
            titleCode = intent.getStringExtra("title_code");
        }

        if (intent.hasExtra("item")) {
            pageItem = (HomePageListData.PageItem) intent.getSerializableExtra("item");
            // With a page item, its role, service and name are used. Either load runs only when
            // both roleCode and serviceCode are non-empty.
            roleCode = pageItem.getRole_code();
            serviceCode = pageItem.getService_code();
            roleName = pageItem.getRole_name();

            if (intent.hasExtra("doctor_userid")) {
                doctorUserId = intent.getStringExtra("doctor_userid");
                if (!TextUtils.isEmpty(roleCode) && !TextUtils.isEmpty(serviceCode)) {
                    loadServicesByDoctor(doctorUserId);
                }
            } else {
                if (!TextUtils.isEmpty(roleCode) && !TextUtils.isEmpty(serviceCode)) {
                    loadServices();
                }
            }
        } else {
            // Without a page item, roleName stays empty and the codes come from separate extras.
            roleName = "";
            if (intent.hasExtra("role_code")) {
                roleCode = intent.getStringExtra("role_code");
            }
            if (intent.hasExtra("service_code")) {
                serviceCode = intent.getStringExtra("service_code");
            }
            if (intent.hasExtra("doctor_userid")) {
                doctorUserId = intent.getStringExtra("doctor_userid");
                if (!TextUtils.isEmpty(roleCode) && !TextUtils.isEmpty(serviceCode)) {
                    loadServicesByDoctor(doctorUserId);
                }
            } else {
                // With no doctor and no role code, defaults "001" and "002" are loaded. A role
                // code given without a doctor starts no load at all.
                if (roleCode == null || roleCode.length() == 0) {
                    defaultCodes = true;
                    roleCode = "001";
                    serviceCode = "002";
                    loadServices();

                    if (getToolbar() != null) {
                        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // defaultCodes is already true whenever this listener is set.
                                // CLEAR_TOP brings MainActivity forward and removes any activities
                                // above it in the stack, and then this screen finishes.
                                if (defaultCodes) {
                                    Intent intent = new Intent(ChornicDiseaseVisicActivity.this, MainActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                                finish();

                            }
                        });
                    }
                }
            }
        }

        // A signed-out user gets status "-1", which the row click handler treats as needing login.
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userStatus = CaiboApp.getInstance().getCurrentAccount().userStatus;
        } else {
            userStatus = "-1";
        }
    }

    /**
     * 查询服务项列表
     */
    private void loadServices() {
        // The dialog shown here is closed by both the success callback and the error callback.
        showProgressDialog(getResources().getString(R.string.inloading));
        subscribeWithErrorHandler(appClient.getItem(roleCode, serviceCode), new ChornicDiseaseVisicActivity$2(this), new ChornicDiseaseVisicActivity$3(this, this));
    }

    /**
     * 查询服务项列表（根据医生）
     */
    private void loadServicesByDoctor(String doctorId) {
        showProgressDialog(getResources().getString(R.string.inloading));
        // Same as loadServices, but asks appClient.selectItem for one doctor's items, passing
        // doctorId between the role and service codes.
        subscribeWithErrorHandler(appClient.selectItem(roleCode, doctorId, serviceCode), new ChornicDiseaseVisicActivity$4(this), new ChornicDiseaseVisicActivity$5(this, this));
    }

}
