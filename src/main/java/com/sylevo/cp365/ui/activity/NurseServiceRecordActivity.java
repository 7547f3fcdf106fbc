/*
 * Shows a vertical list of numbered service visits for an order and marks which visits already
 * have a recorded time. onCreate reads the planned visit count and the order id from the intent,
 * then requests the order's service records. The response callback fills records, recordCount and
 * pageLabels and then attaches a new adapter. The adapter reads those activity fields directly:
 * pageLabels sets how many rows appear, and records supplies the times for the first rows. Without
 * an order id nothing is requested and the list stays empty.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.caibodata.NurseServiceRecordData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class NurseServiceRecordActivity extends BaseActivity {

    @Bind(R.id.accompanying_recyclerview)
    RecyclerView mRecyclerView;

    String timesText = "";
    int times = 0;
    String orderId = "";
    MyServiceRecordAdapter adapter;

    /**
     * One label per planned visit; its size, not the number of records, sets the row count.
     */
    ArrayList<String> pageLabels = new ArrayList<>();
    /**
     * Records in response order; row i shows the operate time of records[i] only while i is within
     * this list's size.
     */
    List<NurseServiceRecordData.ListEntity> records = new ArrayList<>();
    int recordCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_service_nurse);
        // A missing or empty "times" extra becomes "0", so the parse below gives 0 and no labels
        // are built; a non-numeric value makes Integer.parseInt throw.
        timesText = TextUtils.isEmpty(getIntent().getStringExtra("times")) ? "0" : getIntent().getStringExtra("times");
        orderId = getIntent().getStringExtra("orderid");
        times = Integer.parseInt(timesText);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // No request is made without an order id, so the recycler view never gets an adapter.
        if (!TextUtils.isEmpty(orderId)){
            showProgressDialog("请稍后。。。");
            subscribeWithErrorHandler(appClient.selectSubOrderServiceList(orderId), new Action1<NurseServiceRecordData>() {
                @Override
                public void call(NurseServiceRecordData nurseServiceRecordData) {
                    dismissProgressDialog();
                    // Only a response code equal to "0000" fills the list; any other code shows
                    // the server's message as a toast instead.
                    if ("0000".equals(nurseServiceRecordData.getCode())){
                        records.clear();
                        records.addAll(nurseServiceRecordData.getList());
                        recordCount = nurseServiceRecordData.getList().size();
                        // Labels run from 1 to times inclusive, so times = 3 gives three labels
                        // built from 1, 2 and 3 even if fewer records came back.
                        for (int i = 1;i <= times;i++){
                            pageLabels.add("第"+i+"次");
                        }
                        // The adapter is created only after the lists are filled, because it reads
                        // them from the activity on every bind.
                        adapter = new MyServiceRecordAdapter(NurseServiceRecordActivity.this);
                        mRecyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }else {
                        showToast(nurseServiceRecordData.getMessage());
                    }
                }
            }, new ErrorAction(this){
                @Override
                public final void handleError(Throwable throwable) {
                    super.handleError(throwable);
                    // The progress dialog is closed on the error path too, so a failed request
                    // does not leave it showing.
                    dismissProgressDialog();
                }
            });
        }
    }

    /**
     * Holds no copies of its own; every count and bind reads pageLabels and records from the
     * activity.
     */
    static class MyServiceRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        final NurseServiceRecordActivity activity;


        MyServiceRecordAdapter(NurseServiceRecordActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getItemCount() {
            return activity.pageLabels.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            NurseServiceRecordActivity.DotorListViewHolder dotorListViewHolder = (NurseServiceRecordActivity.DotorListViewHolder) holder;
            dotorListViewHolder.tvRecordCount.setText(activity.pageLabels.get(position));
            // Rows with a matching record show its time in 12sp black_40 text; later rows get 14sp
            // black_70 text and no time. With 3 labels and 2 records, rows 0 and 1 take the first
            // style and row 2 the second.
            if (position < activity.records.size()){
                dotorListViewHolder.tvRecordTime.setText(activity.records.get(position).getOPERATETIME());
                dotorListViewHolder.tvRecordCount.setTextColor(activity.getResources().getColor(R.color.black_40));
                dotorListViewHolder.tvRecordCount.setTextSize(12);
            }else{
                dotorListViewHolder.tvRecordCount.setTextColor(activity.getResources().getColor(R.color.black_70));
                dotorListViewHolder.tvRecordCount.setTextSize(14);
                // The time is cleared because a recycled holder may still show the time of an
                // earlier row.
                dotorListViewHolder.tvRecordTime.setText("");
            }
            dotorListViewHolder.itemView.setTag(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nurse_service_record, parent, false);
            return new DotorListViewHolder(activity, view);
        }
    }


    /**
     * Holder for one row; ButterKnife.bind fills both text views through the generated binder for
     * this class.
     */
    static class DotorListViewHolder extends RecyclerView.ViewHolder{
        final NurseServiceRecordActivity activity;
        @Bind(R.id.nurse_service_record_count_tv)
        TextView tvRecordCount;
        @Bind(R.id.nurse_service_record_time_tv)
        TextView tvRecordTime;
        public DotorListViewHolder(NurseServiceRecordActivity activity, View itemView) {
            super(itemView);
            this.activity = activity;
            ButterKnife.bind(this, itemView);
        }
    }
}
