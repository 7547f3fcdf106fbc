/*
 * Shows either the current account's service addresses or its patient records, chosen by an
 * integer type passed in through newIntent. The user picks one entry to return to the caller, or
 * switches into edit mode to delete entries. loadAddresses and loadPatients replace the shared
 * lists and notify the adapter. They run on every onResume and on each swipe refresh. The adapter
 * reads type, editMode and both lists straight from the activity on every bind. The options menu
 * flips editMode and invalidates itself, so onPrepareOptionsMenu swaps the edit and finish menus.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.AddressData;
import com.sylevo.cp365.caibodata.PatientListData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.recyclerutil.DividerDecoration;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MyAddressListActivity extends BaseActivity {
    /**
     * These are filled in by ButterKnife.bind in onCreate and can only be used after that call.
     */
    @Bind(R.id.include_recyclerview) RecyclerView includeRecyclerview;
    @Bind(R.id.choosetitle_rl) RelativeLayout titleRl;
    @Bind(R.id.insertaddress_btn) Button insertBtn;
    @Bind(R.id.swiperefreshlayout) SwipeRefreshLayout refreshLayout;
    RecyclerViewUtil recyclerUtil;
    MyAddressAdapter adapter;
    /**
     * When true, rows show the delete icon and a row tap deletes that entry. When false, a row tap
     * returns the entry to the caller.
     */
    boolean editMode;
    /**
     * Any other value loads nothing, and the adapter then counts the patients list, which stays
     * empty, so no rows appear.
     */
    int type;// 99 或 999   99服务地址 999 患者信息
    /**
     * The lists start empty so the adapter reports zero rows before the first response. Each
     * successful load replaces a list rather than appending to it.
     */
    List<AddressData.DataEntity> addresses = new ArrayList<>();
    List<PatientListData.DataEntity> patients = new ArrayList<>();

    /**
     * Launch through this method so that onCreate finds KEY_TYPE in the intent's extras.
     */
    public static Intent newIntent(Context context,int type){
        Intent intent=new Intent(context,MyAddressListActivity.class);
        Bundle bundle=new Bundle();
        bundle.putInt("KEY_TYPE",type);
        intent.putExtras(bundle);
        return intent;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myaddresslist);
        ButterKnife.bind(this);
        // Bundle.getInt returns 0 for a missing key, and 0 matches neither mode.
        type=getIntent().getExtras().getInt("KEY_TYPE");
        adapter = new MyAddressAdapter(this);
        includeRecyclerview.addItemDecoration(new DividerDecoration(this, 5));
        // The adapter has to exist before this point because it is passed into the util. callback
        // is a field initializer, so it is already set when onCreate runs.
        recyclerUtil = new RecyclerViewUtil(callback, includeRecyclerview, adapter, true);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh picks the same loader as onResume does for the current type.
                if (type==99){
                    loadAddresses();
                }else if(type==999){
                    loadPatients();
                }
            }
        });
    }

    RecyclerViewUtil.RecyclerCallBack callback = new RecyclerViewUtil.RecyclerCallBack() {
        // Retry requests from the util do nothing here.
        @Override public void onRetry() {
        }
    };

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // Both menu items flip editMode, then rebind every row so the icons change, then
        // invalidate the menu so the other item shows. Any other item goes straight to super.
        switch (item.getItemId()) {
            case R.id.addresslist_edit:
                editMode = true;
                adapter.notifyDataSetChanged();
                invalidateOptionsMenu();
                break;
            case R.id.addresslist_finish:
                editMode = false;
                adapter.notifyDataSetChanged();
                invalidateOptionsMenu();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing first keeps exactly one of the two menus inflated; without it, repeated
        // prepares would stack menu items.
        menu.clear();
        if (editMode) {
            getMenuInflater().inflate(R.menu.menu_finish, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_edit, menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * No reload is needed here because onResume reloads the list when the user comes back from the
     * add screen.
     */
    @OnClick(R.id.insertaddress_btn) void clickInsertAddBtn() {
        if (type==99){
            openActivity(InsertAddressActivity.class);
        }else if (type==999){
            openActivity(PatientInformationSetActivity.class);
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up entries added in the add screens. It also sets the
        // title and button text for the current mode.
        if (type==99){
            loadAddresses();
            getSupportActionBar().setTitle("服务地址");
            insertBtn.setText("添加新地址");
        }else if(type==999){
            loadPatients();
            getSupportActionBar().setTitle("填写患者信息");
            insertBtn.setText("添加新患者");
        }
    }

    /**
     * There is a single view type: both modes use the same row layout and holder. The adapter
     * keeps the activity so it always sees the current lists and flags.
     */
    static class MyAddressAdapter extends RecyclerView.Adapter{

        final MyAddressListActivity activity;

        MyAddressAdapter(MyAddressListActivity activity) {
            this.activity = activity;
        }

        @Override public int getItemCount() {
            // For example, with type 99 and three addresses loaded this returns 3. Every other
            // type counts patients.
            return activity.type == 99 ? activity.addresses.size() : activity.patients.size();
        }

        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever returns an AddressViewHolder.
            final AddressViewHolder addressHolder = ((AddressViewHolder) holder);
            if (activity.type==99){
                final AddressData.DataEntity entity=activity.addresses.get(position);
                // ADDRESS and DOORPLATE are joined with no separator between them. The sex and age
                // views are hidden, since address rows don't use them.
                addressHolder.addressTv.setText(entity.getADDRESS() + entity.getDOORPLATE());
                addressHolder.sexTv.setVisibility(View.GONE);
                addressHolder.ageTv.setVisibility(View.GONE);
                // The icon is set on every bind because a recycled row keeps the background from
                // its previous use.
                if (activity.editMode) {
                    addressHolder.checkIv.setBackgroundResource(R.drawable.checkbutton_del);
                } else {
                    addressHolder.checkIv.setBackgroundResource(R.drawable.checkbutton_normal);
                }

                // The listener is set again on every bind so that it captures this position's
                // entity and holder.
                addressHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        if (activity.editMode) {
                            // The delete request sends the id as a string, and loadAddresses runs
                            // only once it succeeds. The notify just after it rebinds from the
                            // unchanged list, so the row disappears only when the reload replaces
                            // the list.
                            activity.subscribeWithErrorHandler(activity.appClient.deleteAddressById(entity.getID() + ""),new Action1() {
                                @Override public void call(Object o) {
                                    activity.loadAddresses();
                                }
                            }, new ErrorAction(activity));
                            notifyDataSetChanged();
                        } else {
                            addressHolder.checkIv.setBackgroundResource(R.drawable.checkbutton_sel);
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            // Every value goes into the result as a string; for example, an ID of
                            // 42 is stored as "42". The caller receives RESULT_OK together with
                            // these extras.
                            bundle.putString("address", entity.getADDRESS() + entity.getDOORPLATE());
                            bundle.putString("id", entity.getID() + "");
                            bundle.putString("LATITUDE", entity.getLATITUDE() + "");
                            bundle.putString("LONGITUDE", entity.getLONGITUDE() + "");
                            intent.putExtras(bundle);
                            activity.setResult(RESULT_OK, intent);
                            activity.finish();
                        }
                    }
                });
            }else if(activity.type==999){
                final PatientListData.DataEntity patient=activity.patients.get(position);
                // The patient branch sets both views to VISIBLE explicitly rather than relying on
                // their state from an earlier bind.
                addressHolder.sexTv.setVisibility(View.VISIBLE);
                addressHolder.ageTv.setVisibility(View.VISIBLE);
                addressHolder.addressTv.setText(patient.getRELATIONSHIP());
                addressHolder.ageTv.setText(patient.getAGE()+"");
                // A SEX value of 1 shows 女, and any other value shows 男.
                addressHolder.sexTv.setText(patient.getSEX()==1?"女":"男");
                if (activity.editMode) {
                    addressHolder.checkIv.setBackgroundResource(R.drawable.checkbutton_del);
                } else {
                    addressHolder.checkIv.setBackgroundResource(R.drawable.checkbutton_normal);
                }
                addressHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        if (activity.editMode) {
                            // This follows the same delete-then-reload pattern as the address
                            // branch, using deletePatientInfoById.
                            activity.subscribeWithErrorHandler(activity.appClient.deletePatientInfoById(patient.getID() + ""),new Action1() {
                                @Override public void call(Object o) {
                                    activity.loadPatients();
                                }
                            }, new ErrorAction(activity));
                            notifyDataSetChanged();
                        } else {
                                addressHolder.checkIv.setBackgroundResource(R.drawable.checkbutton_sel);
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                // The result uses the same sex mapping as the row, and the patient
                                // ID goes under the key archives_number.
                                bundle.putString("patientSex", patient.getSEX() == 1 ? "女" : "男");
                                bundle.putString("patientAge", patient.getAGE()+"");
                                bundle.putString("patientRelation", patient.getRELATIONSHIP());
                                bundle.putString("archives_number",patient.getID()+"");
                                bundle.putString("patientName", patient.getREAL_NAME());
                                bundle.putString("patientIdCard", patient.getIDCARD_NO());
                                intent.putExtras(bundle);
                                activity.setResult(RESULT_OK, intent);
                                activity.finish();
                        }
                    }
                });
            }
        }

        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view =
                    LayoutInflater.from(activity).inflate(R.layout.item_insertaddress, parent, false);
            return new AddressViewHolder(view);
        }
    }

    static class AddressViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_address_layout) RelativeLayout itemLayout;
        @Bind(R.id.address_tv) TextView addressTv;
        @Bind(R.id.sex_tv) TextView sexTv;
        @Bind(R.id.age_tv) TextView ageTv;
        @Bind(R.id.check_iv) ImageView checkIv;

        public AddressViewHolder(View itemView) {
            super(itemView);
            // This binding runs through the row binder, which fills in the five fields.
            ButterKnife.bind(this, itemView);
        }
    }

    final void loadAddresses(){
        // The request is keyed by the current account's userId, and failures go to ErrorAction.
        subscribeWithErrorHandler(appClient
                        .selectAddressByUserId(CaiboApp.getInstance().getCurrentAccount().userId),
                new Action1<AddressData>() {
                    @Override public void call(AddressData data) {
                        refreshLayout.setRefreshing(false);
                        // Only a code equal to "0000" updates the list. Any other code shows the
                        // server's message as a toast.
                        if (data.getCode().equals("0000")) {
                            // Null data leaves the previous list in place, but setLoading(true) is
                            // still called below.
                            if (data.getData()!=null && data.getData().size()>=0){
                                addresses = data.getData();
                                adapter.notifyDataSetChanged();
                            }
                            recyclerUtil.setLoading(true);
                        } else {
                            showToast(data.getMessage());
                        }
                    }
                }, new ErrorAction(this));
    }

    final void loadPatients(){
        // This mirrors loadAddresses for patients: it fetches the account's patient records and
        // replaces patients when the code is "0000".
        subscribeWithErrorHandler(appClient
                        .selectPatientInfoById(CaiboApp.getInstance().getCurrentAccount().userId),
                new Action1<PatientListData>() {
                    @Override public void call(PatientListData data) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (data.getCode().equals("0000")) {
                            if (data.getData()!=null && data.getData().size()>=0){
                                patients = data.getData();
                                adapter.notifyDataSetChanged();
                            }
                            recyclerUtil.setLoading(true);
                        } else {
                            showToast(data.getMessage());
                        }
                    }
                }, new ErrorAction(this));
    }

}
