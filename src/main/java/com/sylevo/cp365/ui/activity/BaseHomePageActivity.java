/*
 * Shows one provider's profile, the service items they offer and their evaluations, and lets the
 * user favourite them or book. onCreate reads the provider id, role code and optional service code
 * from the intent and wires the views. loadData then fires three independent requests whose
 * results fill the header, the shared serviceItems list and the comment adapter. Both booking
 * paths, the optional top button and a tapped service row, go through book, which picks the form
 * by role via bookingClass. Favouriting and booking send the user to LoginActivity when nobody is
 * logged in.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.adapter.CommentRecyclerViewAdapter;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.DoctorHomePageData;
import com.sylevo.cp365.caibodata.EvaluationsData;
import com.sylevo.cp365.caibodata.Nurse;
import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * Home page of a doctor, nurse or other provider: profile, favourite, the services to book and the
 * patients' evaluations.
 */
public class BaseHomePageActivity extends BaseActivity {
    String userId;
    String roleCode;
    String serviceCode;
    /**
     * Stays "" for a logged-out viewer and is sent as such to the profile requests; onCreate sets
     * it from the current account otherwise.
     */
    String patientId = "";
    /**
     * Mirrors the server's collect status once the profile loads; toggleCollect uses it to pick
     * the request value and flips it only after a successful request.
     */
    boolean collected = false;
    TextView collectTv;
    TextView commentCountTv;
    /**
     * The same list object is handed to the ServiceAdapter, so appending to it and notifying the
     * adapter refreshes the rows.
     */
    List<ServiceItemData.ServiceItem> serviceItems = new ArrayList<>();
    RecyclerView serviceRv;
    CommentRecyclerViewAdapter commentAdapter;

    /**
     * Extras for the plain entry; without a service_a_code extra onCreate shows no book button,
     * and a missing service_code becomes "" there.
     */
    public static Intent createIntent(Context context, String userId, String roleCode, int fromWhere, String distance,
                                      String serviceCode) {
        Intent intent = new Intent(context, BaseHomePageActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("roleCode", roleCode);
        intent.putExtra("distance", distance);
        intent.putExtra("service_code", serviceCode);
        return intent;
    }

    /** From the doctor-matching lists: also the chosen sub-service, which can be booked straight away. */
    public static Intent createIntent(Context context, String userId, String roleCode, int fromWhere, String distance,
                                      String serviceCode, String subServiceCode, String sCode, String h5Url, String title) {
        Intent intent = createIntent(context, userId, roleCode, fromWhere, distance, serviceCode);
        intent.putExtra("service_a_code", subServiceCode);
        intent.putExtra("h5_url", h5Url);
        intent.putExtra("title", title);
        return intent;
    }

    /** 001 doctor, 002 nurse, 003 registration escort (item 004 爱心通道); 004-006 care worker, matron, lactation. */
    static Class<?> bookingClass(String roleCode, String itemCode) {
        // The item code matters only for role 003, e.g. "003" with "004" gives the green-channel
        // form and "003" with any other item gives AppointmentRegistrationActivity; any other
        // role, including null, falls through to HugongOrderActivity.
        if ("001".equals(roleCode)) {
            return AppointmentMessageActivity.class;
        } else if ("002".equals(roleCode)) {
            return InfusionActivity.class;
        } else if ("003".equals(roleCode)) {
            return "004".equals(itemCode) ? AppointmentRegistrationGreenActivity.class : AppointmentRegistrationActivity.class;
        }
        return HugongOrderActivity.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basehomepage);
        setTitle("主页");
        final Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        roleCode = intent.getStringExtra("roleCode");
        // An empty or missing extra becomes "", so the item request and bookingIntent never
        // receive null here.
        serviceCode = TextUtils.isEmpty(intent.getStringExtra("service_code")) ? "" : intent.getStringExtra("service_code");
        if (isLoggedIn()) {
            patientId = CaiboApp.getInstance().getCurrentAccount().userId;
        }
        String distance = intent.getStringExtra("distance");
        if (!TextUtils.isEmpty(distance)) {
            ((TextView) findViewById(R.id.homepage_tv_distance)).setText("距离" + distance + "m");
        }
        collectTv = (TextView) findViewById(R.id.homepage_tv_collect);
        collectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCollect();
            }
        });
        // The button appears only when the intent carries a non-empty sub-service, as the second
        // createIntent provides; the click reads the extras again at that moment.
        if (!TextUtils.isEmpty(intent.getStringExtra("service_a_code"))) {
            TextView bookTv = (TextView) findViewById(R.id.homepage_tv_book);
            bookTv.setVisibility(View.VISIBLE);
            bookTv.setText("预约" + intent.getStringExtra("title"));
            bookTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    book(serviceCode, intent.getStringExtra("service_a_code"), intent.getStringExtra("title"), intent.getStringExtra("h5_url"));
                }
            });
        }
        serviceRv = (RecyclerView) findViewById(R.id.homepage_rv_service);
        serviceRv.setLayoutManager(new LinearLayoutManager(this));
        serviceRv.setAdapter(new BaseServiceListActivity.ServiceAdapter(serviceItems, new BaseServiceListActivity.OnServiceClick() {
            @Override
            public void onServiceClick(ServiceItemData.ServiceItem item) {
                // A tapped row books that item under its own service code, not the one the page
                // was opened with.
                book(item.getService_code(), item.getCode(), item.getName(), item.getH5_introduction());
            }
        }));
        commentCountTv = (TextView) findViewById(R.id.homepage_tv_comment_count);
        RecyclerView commentRv = (RecyclerView) findViewById(R.id.homepage_rv_comment);
        commentRv.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; the evaluations response replaces its entries through setEntities.
        commentAdapter = new CommentRecyclerViewAdapter(this, new ArrayList<EvaluationsData.DataEntity.EvaluationsEntity>());
        commentRv.setAdapter(commentAdapter);
        loadData();
    }

    private void loadData() {
        // Only the profile request closes this dialog, on success or error; the service and
        // evaluation requests run alongside and may still be pending when it closes.
        showProgressDialog(getResources().getString(R.string.inloading));
        Observable<DoctorHomePageData> info;
        // The role picks the profile endpoint; the doctor call takes the viewer id first and the
        // provider id second, the reverse order of the other two.
        if ("002".equals(roleCode)) {
            info = appClient.selectNurseHomePage(userId, patientId, CaiboApp.getInstance().getSessionId());
        } else if ("003".equals(roleCode)) {
            info = appClient.selectNurseVOInfo(userId, patientId, CaiboApp.getInstance().getSessionId());
        } else {
            info = appClient.doctorHomepageInfo(patientId, userId);
        }
        subscribeWithErrorHandler(info, new Action1<DoctorHomePageData>() {
            @Override
            public void call(DoctorHomePageData data) {
                dismissProgressDialog();
                Nurse nurse = data.getData();
                GlideUtil.loadImage(BaseHomePageActivity.this, nurse.getHeadPicUrl(),
                        (ImageView) findViewById(R.id.homepage_iv_head), R.drawable.background_default_pic);
                ((TextView) findViewById(R.id.homepage_tv_name)).setText(nurse.getUserRealName());
                ((TextView) findViewById(R.id.homepage_tv_title)).setText(nurse.getTitle());
                ((TextView) findViewById(R.id.homepage_tv_hospital)).setText(TextUtils.isEmpty(nurse.getHospitalName())
                        ? "" : nurse.getHospitalName() + "  " + nurse.getDepartmentsName());
                // Any status other than "1", including null, shows as not favourited.
                collected = "1".equals(nurse.getCollectStatus());
                collectTv.setText(collected ? "已收藏" : "收藏");
            }
        }, new ErrorAction(this) {
            @Override
            public void handleError(Throwable throwable) {
                super.handleError(throwable);
                dismissProgressDialog();
            }
        });

        subscribeWithErrorHandler(appClient.selectItem(roleCode, userId, serviceCode), new Action1<ServiceItemData>() {
            @Override
            public void call(ServiceItemData data) {
                // Appends rather than replaces, so the list stays free of duplicates only because
                // loadData runs once per onCreate.
                serviceItems.addAll(data.getData());
                serviceRv.getAdapter().notifyDataSetChanged();
            }
        }, new ErrorAction(this));

        subscribeWithErrorHandler("002".equals(roleCode) ? appClient.selectNurseHomePageEvaluations(userId)
                : appClient.getEvaluationsByUser(userId, 1, "0", "0"), new Action1<EvaluationsData>() {
            @Override
            public void call(EvaluationsData data) {
                commentCountTv.setText("用户评价(" + data.getData().getCount() + ")");
                // Uses getEvaluations() when it is non-null, otherwise getEs(); the count line
                // comes from getCount() in both cases.
                commentAdapter.setEntities(data.getData().getEvaluations() != null
                        ? data.getData().getEvaluations() : data.getData().getEs());
            }
        }, new ErrorAction(this));
    }

    /** The green channel goes out with the registration hub's codes: the item as the service. */
    void book(String service, String itemCode, String name, String h5Url) {
        if (!isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // Example: role "003" with item "004" gives AppointmentRegistrationGreenActivity and a
        // service of "", so bookingIntent puts "004" as service_code and "" as service_a_code;
        // every other form keeps service as service_code and the item as service_a_code.
        Class<?> form = bookingClass(roleCode, itemCode);
        startActivity(BaseServiceListActivity.bookingIntent(this, form, roleCode,
                form == AppointmentRegistrationGreenActivity.class ? "" : service, itemCode, name, h5Url, userId, ""));
    }

    void toggleCollect() {
        if (!isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // Sends "0" while collected and "1" otherwise; the flag and label change only in the
        // success callback, so a failed request leaves them as they were.
        subscribeWithErrorHandler(appClient.collectionRelationship(CaiboApp.getInstance().getCurrentAccount().userId,
                userId, collected ? "0" : "1"),
                new Action1<BaseData>() {
                    @Override
                    public void call(BaseData data) {
                        collected = !collected;
                        collectTv.setText(collected ? "已收藏" : "收藏");
                        showToast(collected ? "收藏成功" : "已取消收藏");
                    }
                }, new ErrorAction(this));
    }
}
