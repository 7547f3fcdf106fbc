/*
 * Shows a vertical list of doctors for the hospital, department and sub-department passed in the
 * launching Intent, and returns a chosen name to the caller as the "doctorName" result extra.
 * onCreate starts the request through subscribeWithErrorHandler, and on success fills doctorList,
 * which MyDoctorListAdapter reads directly for its count and rows. A name comes back in one of two
 * ways: tapping a row, through the item click listener the activity sets on the adapter, or typing
 * into the search field and pressing the confirm button.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.caibodata.DoctorGHData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;

import rx.functions.Action1;

public class ChooseDoctorListActivity extends BaseActivity {

    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerView;

    @Bind(R.id.doctor_search_et)
    EditText et_doctor_search;

    /**
     * Owned by this activity but read directly by MyDoctorListAdapter; its contents are replaced
     * only when a response carries at least one entry.
     */
    ArrayList<DoctorGHData.DataEntity> doctorList=new ArrayList<>();
    MyDoctorListAdapter adapter;

    private String hospitalId="";
    private String departId="";
    private String subDepartId="";
    /**
     * Returns typed text instead of a list pick; an empty field shows a toast and keeps the screen
     * open, so a result is set only when something was typed.
     */
    @OnClick(R.id.search_doctor_confirm_tv)
    void confirm(){
        if (!TextUtils.isEmpty(et_doctor_search.getText())) {
            Intent intent = new Intent();
            intent.putExtra("doctorName", et_doctor_search.getText());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showToast("\u8bf7\u8f93\u5165\u533b\u751f\u59d3\u540d");
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_doctor_search);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // getStringExtra gives null for any id the caller did not supply, and the values are
        // passed to getGhDoctors as they are.
        hospitalId = getIntent().getStringExtra("hospitalId");
        departId = getIntent().getStringExtra("departId");
        subDepartId = getIntent().getStringExtra("subDepartId");
        showProgressDialog("\u6b63\u5728\u52a0\u8f7d\uff0c\u8bf7\u7a0d\u540e\u3002\u3002\u3002");
        subscribeWithErrorHandler(appClient.getGhDoctors(hospitalId,departId,subDepartId),
                new Action1<DoctorGHData>() {
                    @Override
                    public void call(DoctorGHData doctorGHData) {
                        dismissProgressDialog();
                        // Only the code "0000" counts as success; any other code shows the
                        // server's message and leaves the list unchanged. An empty data list keeps
                        // the earlier entries, though the adapter is still refreshed.
                        if("0000".equals(doctorGHData.getCode())){
                            if(doctorGHData.getData().size()>0){
                                doctorList.clear();
                                doctorList.addAll(doctorGHData.getData());
                            }
                            adapter.notifyDataSetChanged();
                        }else{
                            showToast(doctorGHData.getMessage());
                        }
                    }
                }, new ErrorAction(this){
                    @Override
                    public void call(Throwable errorInfo) {
                        super.call(errorInfo);
                        // The progress dialog is closed on the error path as well as on success,
                        // so it does not stay on screen after a failed request.
                        dismissProgressDialog();
                    }
                });

        adapter=new MyDoctorListAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Tapping a row returns that row's doctor name; the position comes from the tag the
        // adapter sets on the item view in onBindViewHolder.
        adapter.itemClickListener = new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                intent.putExtra("doctorName", doctorList.get(position).getDoctor());
                setResult(RESULT_OK, intent);
                finish();
            }
        };
    }

    /**
     * Implemented in onCreate and assigned to the adapter's public itemClickListener field; it
     * receives only the adapter position.
     */
    public interface OnRecyclerViewItemClickListener {
        /**
         * item被点击时回调
         */
        void onItemClick(int position);
    }

}
