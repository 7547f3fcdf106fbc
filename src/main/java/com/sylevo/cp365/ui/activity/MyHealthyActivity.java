/*
 * Shows the user's love-value records in a list. onCreate inflates activity_mylove, fills
 * loveInfoList with ten sample MyLoveInfoData entries, then passes that list to a
 * MyLoveInfoAdapter shown in a vertical RecyclerView. mylovedetailList is used right after
 * setContentView, so it must already be bound by then.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;

import com.sylevo.cp365.adapter.MyLoveInfoAdapter;
import com.sylevo.cp365.caibodata.MyLoveInfoData;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;

/**
 * 爱心值
 */
public class MyHealthyActivity extends BaseActivity {
    @Bind(R.id.toolbar_actionbar)
    Toolbar toolbarActionbar;

    MyLoveInfoAdapter loveInfoAdapter;
    /**
     * Created with the field so it is never null; this is the list onCreate passes to the adapter.
     */
    ArrayList<MyLoveInfoData> loveInfoList = new ArrayList<>();

    @Bind(R.id.mylovedetail_list)
    RecyclerView mylovedetailList;

    @Bind(R.id.getlovenum)
    TextView getlovenum;

    @Bind(R.id.exchangenum)
    TextView exchangenum;

    boolean loaded = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mylove);
        // fills the list with sample entries
        for (int i = 0; i < 10; i++) {
            MyLoveInfoData myLoveInfoData = new MyLoveInfoData();
            if (i % 2 == 0) {
                // Even indices give dates such as 2015-09-10 08:10:00 for i = 0; odd indices vary
                // the year too, so i = 3 gives 2013-09-13 08:10:00.
                myLoveInfoData.operationTime = "2015-09-1" + i + " 08:10:00";
            } else {
                myLoveInfoData.operationTime = "201" + i + "-09-1" + i + " 08:10:00";
            }
            // For i = 3 this yields handletype "103", getlovenum "+3" and exchangelovenum "-60".
            myLoveInfoData.handletype = (100 + i) + "";
            myLoveInfoData.getlovenum = "+" + i;
            myLoveInfoData.exchangelovenum = "-" + i * 20;
            loveInfoList.add(myLoveInfoData);
        }
        loveInfoAdapter = new MyLoveInfoAdapter(MyHealthyActivity.this,loveInfoList);
        mylovedetailList.setLayoutManager(new LinearLayoutManager(mylovedetailList.getContext()));
        mylovedetailList.setAdapter(loveInfoAdapter);
        loveInfoAdapter.notifyDataSetChanged();
    }
}
