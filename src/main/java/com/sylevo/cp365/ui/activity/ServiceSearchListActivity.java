/*
 * Screen that lists home-page service items for a user. onCreate reads the optional doctor user id
 * and title code extras. It then starts two requests: one for online counts and one for the page
 * list, whose callback builds the adapter. The online list is created before either request, so
 * both callbacks and the adapter share one list object.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.sylevo.cp365.caibodata.HomePageOnlineNumData;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceSearchListActivity extends BaseActivity {
    RecyclerView recyclerView;
    FullyLinearLayoutManager layoutManager;
    ServiceSearchListActivity$MyServiceListAdapter adapter;
    List<HomePageOnlineNumData.OnlineItem> onlineItems;
    String doctorUserId;
    String titleCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_search_result);
        recyclerView = (RecyclerView) findViewById(R.id.rv_service_search);
        onlineItems = new ArrayList<>();
        if (getIntent().hasExtra("doctor_userid")) {
            doctorUserId = getIntent().getStringExtra("doctor_userid");
        }
        if (getIntent().hasExtra("title_code")) {
            titleCode = getIntent().getStringExtra("title_code");
        }
        subscribeWithErrorHandler(appClient.getOnlineNumber(), new ServiceSearchListActivity$1(this),
                new ServiceSearchListActivity$2(this, this));

        showProgressDialog(getResources().getString(R.string.inloading));
        // The page-list request uses doctorUserId as read above, which stays null when the extra
        // is absent.
        subscribeWithErrorHandler(appClient.getHomePageByUser(doctorUserId), new ServiceSearchListActivity$3(this),
                new ServiceSearchListActivity$4(this, this));
    }
}
