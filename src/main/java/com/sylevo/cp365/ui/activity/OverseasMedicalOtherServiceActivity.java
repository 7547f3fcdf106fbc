/*
 * Lets the user pick extra services for an overseas medical appointment and returns the picks to
 * the calling screen. onCreate reads three codes from the intent, fetches the service list and
 * pre-checks items whose name matches a service already added. It then shows the items in a list.
 * Tapping a row flips that item's isCheck flag, and the confirm button returns the checked items
 * as the "selectedList" extra with RESULT_OK. The adapter, the row click listener and the confirm
 * handler all share serviceItems, whose isCheck flags hold the only selection state.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sylevo.cp365.caibodata.FrjyAddedServiceData;
import com.sylevo.cp365.caibodata.FrjyAddedServiceData.DataEntity;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData.DataEntity.AddedDataEntity;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * 海外医疗其他服务
 */
public class OverseasMedicalOtherServiceActivity extends BaseActivity {
    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyvlerView;
    /**
     * onCreate overwrites these defaults with the intent extras, so each becomes null when its
     * extra is absent.
     */
    private String roleType = "";
    private String serviceCode = "";
    private String subserviceCode = "";
    /**
     * Row positions index this list, and each item's isCheck flag is its selection.
     */
    ArrayList<DataEntity> serviceItems = new ArrayList<>();
    ArrayList<DataEntity> selectedItems = new ArrayList<>();
    ArrayList<AddedDataEntity> addedServices = new ArrayList<>();
    /**
     * Stays null until the first response with code "0000" creates it.
     */
    MyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_service);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyvlerView.setLayoutManager(mLinearLayoutManager);

        roleType = getIntent().getStringExtra("roleType");
        serviceCode = getIntent().getStringExtra("serviceCode");
        subserviceCode = getIntent().getStringExtra("subserviceCode");
        showProgressDialog("正在联网，请稍后...");
        // The progress dialog opened just above is closed on error, and in the result branch only
        // when the code equals "0000".
        subscribeWithErrorHandler(appClient.getFrjyAddedService(roleType, serviceCode, subserviceCode), new Action1() {
            @Override
            public void call(Object o) {
                FrjyAddedServiceData data = (FrjyAddedServiceData) o;
                // Any other code leaves the dialog open and the list empty.
                if (data.getCode().equals("0000")) {
                    dismissProgressDialog();
                    serviceItems.clear();
                    serviceItems.addAll(data.getData());
                    // Pre-check the services that were already added to the appointment
                    addedServices.clear();
                    // newIntent does not set "addedService", so callers must add it themselves.
                    // When it is absent this is null and no item is pre-checked.
                    addedServices = (ArrayList<AddedDataEntity>) getIntent()
                            .getSerializableExtra("addedService");
                    if (addedServices != null && addedServices.size() > 0) {
                        for (int i = 0; i < serviceItems.size(); i++) {
                            for (int j = 0; j < addedServices.size(); j++) {
                                // Items match by exact service name. For example, a server item
                                // named "Escort" is pre-checked when any added entry's item is
                                // "Escort"; duplicate entries only set the flag again.
                                if (serviceItems.get(i).getService().equals(addedServices.get(j).getAddedServiceItem())) {
                                    serviceItems.get(i).isCheck = true;
                                }
                            }
                        }
                    }
                    adapter = new MyAdapter();
                    mRecyvlerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // The listener is set after the adapter exists. Each toggle rebinds every row,
                    // so the check box redraws from isCheck.
                    adapter.itemClickListener = new OnRecyclerViewItemClickListener() {
                        @Override
                        public final void onItemClick(int position) {
                            if (serviceItems.get(position).isCheck) {
                                serviceItems.get(position).isCheck = false;
                            } else {
                                serviceItems.get(position).isCheck = true;
                            }
                            adapter.notifyDataSetChanged();
                        }
                    };

                }
            }
        }, new ErrorAction(this) {
            @Override
            public final void call(Throwable throwable) {
                // Runs the base error handling first, then closes the progress dialog.
                super.call(throwable);
                dismissProgressDialog();
            }
        });
    }

    @OnClick(R.id.other_service_btn)
    void clickOk() {
        // The list is rebuilt on each tap, in list order, so repeated taps never duplicate items.
        // When nothing is checked, an empty list is still returned with RESULT_OK.
        selectedItems.clear();
        for (int i = 0; i < serviceItems.size(); i++) {
            if (serviceItems.get(i).isCheck) {
                selectedItems.add(serviceItems.get(i));
            }
        }
        Intent data = new Intent();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("selectedList", selectedItems);
        data.putExtras(mBundle);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Builds the launch intent that carries the three codes read back in onCreate.
     */
    public static Intent newIntent(Context context, String roleType, String serviceCode, String
            subserviceCode) {
        Intent intent = new Intent(context, OverseasMedicalOtherServiceActivity.class);
        intent.putExtra("roleType", roleType);
        intent.putExtra("serviceCode", serviceCode);
        intent.putExtra("subserviceCode", subserviceCode);
        return intent;
    }

    /**
     * The adapter itself is the click listener for every row and finds the tapped row by the
     * position stored in the row's tag.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
        /**
         * While this is null, row taps are ignored.
         */
        public OnRecyclerViewItemClickListener itemClickListener = null;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_other_service, parent, false);
            view.setOnClickListener(this);
            RecyclerView.ViewHolder holder = new OtherServiceViewHolder(view);
            return holder;
        }

        @Override
        public int getItemCount() {
            return serviceItems.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            OtherServiceViewHolder serviceHolder = (OtherServiceViewHolder) holder;
            serviceHolder.tvTitle.setText(serviceItems.get(position).getService());
            // Price and unit are joined with no separator, so a price "100" with unit "/time"
            // shows as "100/time".
            serviceHolder.tvPrice.setText(serviceItems.get(position).getPrice() + serviceItems.get
                    (position).getUnit());
            // Glide ties the image load to this activity and fills the row's image view.
            Glide.with(OverseasMedicalOtherServiceActivity.this).load(serviceItems.get(position).getPic
                    ()).into(serviceHolder.ivHead);
            // The tag is reset on every bind, so a recycled row reports its current position
            // rather than an earlier one.
            serviceHolder.itemView.setTag(position);
            // The check box only mirrors isCheck; selection changes go through the row click.
            serviceHolder.cb.setChecked(serviceItems.get(position).isCheck);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick((Integer) v.getTag());
            }
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position);
    }

    class OtherServiceViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.other_service_iv)
        ImageView ivHead;
        @Bind(R.id.other_service_title_tv)
        TextView tvTitle;
        @Bind(R.id.other_service_price_tv)
        TextView tvPrice;
        @Bind(R.id.other_service_cb)
        CheckBox cb;

        public OtherServiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(OtherServiceViewHolder.this, itemView);
        }
    }
}
