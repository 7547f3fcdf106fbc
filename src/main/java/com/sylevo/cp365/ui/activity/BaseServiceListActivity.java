/*
 * Lists the service items of a role and category, or of one provider, and opens a booking form for
 * the tapped item. Subclasses supply the title, the booking activity and optionally the layout.
 * onCreate reads the intent, fills the shared serviceItems list from one request, and
 * ServiceAdapter draws it. bookingIntent builds the extras each booking form receives, and
 * BaseHomePageActivity reuses it together with ServiceAdapter and OnServiceClick.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 服务分类列表: the service items of the category passed as "item" (or of one doctor, "doctor_userid");
 * a tapped item opens the subclass's booking screen.
 */
public abstract class BaseServiceListActivity extends BaseActivity {
    RecyclerView recyclerView;
    List<ServiceItemData.ServiceItem> serviceItems = new ArrayList<>();
    /**
     * These default to "" so absent extras reach the requests and the booking intent as "" rather
     * than null.
     */
    String roleCode = "";
    String serviceCode = "";
    String doctorUserId = "";
    String titleCode = "";

    protected abstract String pageTitle();

    protected abstract Class<?> bookingClass();

    protected int layoutId() {
        return R.layout.activity_injection_infusion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        setTitle(pageTitle());
        Intent intent = getIntent();
        // A page item takes priority: its role and service code are used and any role_code extra
        // is ignored.
        if (intent.hasExtra("item")) {
            HomePageListData.PageItem pageItem = (HomePageListData.PageItem) intent.getSerializableExtra("item");
            roleCode = pageItem.getRole_code();
            serviceCode = TextUtils.isEmpty(pageItem.getService_code()) ? "" : pageItem.getService_code();
        } else if (intent.hasExtra("role_code")) {
            roleCode = intent.getStringExtra("role_code");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("doctor_userid"))) {
            doctorUserId = intent.getStringExtra("doctor_userid");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("title_code"))) {
            titleCode = intent.getStringExtra("title_code");
        }
        recyclerView = (RecyclerView) findViewById(R.id.include_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ServiceAdapter(serviceItems, new OnServiceClick() {
            @Override
            public void onServiceClick(ServiceItemData.ServiceItem item) {
                // A logged-out tap only opens LoginActivity and books nothing.
                if (!isLoggedIn()) {
                    startActivity(new Intent(BaseServiceListActivity.this, LoginActivity.class));
                    return;
                }
                startActivity(bookingIntent(BaseServiceListActivity.this, bookingClass(), roleCode, serviceCode,
                        item.getCode(), item.getName(), item.getH5_introduction(), doctorUserId, titleCode));
            }
        }));

        showProgressDialog(getResources().getString(R.string.inloading));
        // A non-empty doctor id selects that provider's items; otherwise the whole category's
        // items for the role and service code are fetched.
        subscribeWithErrorHandler(TextUtils.isEmpty(doctorUserId) ? appClient.getItem(roleCode, serviceCode)
                : appClient.selectItem(roleCode, doctorUserId, serviceCode), new Action1<ServiceItemData>() {
            @Override
            public void call(ServiceItemData data) {
                // The dialog is closed on both the success and the error path, so a failed load
                // does not leave it showing.
                dismissProgressDialog();
                // Appends once; onCreate is the only caller, so the list is not filled twice.
                serviceItems.addAll(data.getData());
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }, new ErrorAction(this) {
            @Override
            public void handleError(Throwable throwable) {
                super.handleError(throwable);
                dismissProgressDialog();
            }
        });
    }

    /**
     * The booking form's extras. With a category service code the item is its sub-service (service_a_code),
     * otherwise the item's code is the service code.
     */
    static Intent bookingIntent(Context context, Class<?> target, String roleCode, String serviceCode, String itemCode,
                                String name, String h5Url, String doctorUserId, String titleCode) {
        Intent intent = new Intent(context, target);
        intent.putExtra("role_code", roleCode);
        // Example: serviceCode "" with item "A" gives service_code "A" and service_a_code "";
        // serviceCode "S" gives "S" and "A". The type extra carries the item code in both cases.
        if (TextUtils.isEmpty(serviceCode)) {
            intent.putExtra("service_code", itemCode);
            intent.putExtra("service_a_code", "");
        } else {
            intent.putExtra("service_code", serviceCode);
            intent.putExtra("service_a_code", itemCode);
        }
        intent.putExtra("role_name", "");
        intent.putExtra("type", itemCode);
        intent.putExtra("h5_url", h5Url);
        intent.putExtra("title", name);
        // targetUserId and professionCode are "" when no provider or title code was given.
        intent.putExtra("targetUserId", doctorUserId);
        intent.putExtra("professionCode", titleCode);
        return intent;
    }

    interface OnServiceClick {
        void onServiceClick(ServiceItemData.ServiceItem item);
    }

    /** Rows of includ_recycleview_item_serviceproject. */
    static class ServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<ServiceItemData.ServiceItem> items;
        private final OnServiceClick listener;

        ServiceAdapter(List<ServiceItemData.ServiceItem> items, OnServiceClick listener) {
            // Keeps the caller's list reference, so the caller's later addAll plus
            // notifyDataSetChanged shows the new rows.
            this.items = items;
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; rows cache
            // no child views and look them up on each bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.includ_recycleview_item_serviceproject, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ServiceItemData.ServiceItem item = items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.service_project_tv_name)).setText(item.getName());
            ((TextView) holder.itemView.findViewById(R.id.service_project_tv_description)).setText(item.getDescrip());
            // The listener is replaced on every bind, so a recycled row always reports the item
            // currently bound to it.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onServiceClick(item);
                }
            });
        }
    }
}
