/*
 * Screen that loads a hospital's departments and lets the user pick one, with the chosen
 * department's sub-departments shown in a side panel. onCreate sets up the list, shows a progress
 * dialog and starts the request. The success callback fills departments and allSubDeparts, checks
 * the first department and creates the adapter; taps then update departId and the panel. The panel
 * reports back through subDepartHandler, whose pending messages are dropped in onStop and
 * onDestroy.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ScrollView;

import butterknife.Bind;

import com.sylevo.cp365.caibodata.GHSjDepartmentsData;
import com.sylevo.cp365.caibodata.GHSjDepartmentsData;
import com.sylevo.cp365.customview.MySecondTechOffTwoGHLinearLayout;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;

public class ChooseTechOffTwoGHActivity extends BaseActivity {
    @Bind(R.id.choosetechoff_recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.choosetechoff_mylinear)
    MySecondTechOffTwoGHLinearLayout linear_mylinear;
    String pendingDepartName="";
    String selectedSubDepartId="";
    @Bind(R.id.choosetechoff_scrollview)
    ScrollView mScrollView;
    String departId="",hospitalId="";
    /**
     * Starts true so the adapter's first qualifying bind opens the sub-department panel; the
     * adapter then sets it to false.
     */
    boolean firstAdapterBind=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("科室");
        setContentView(R.layout.activity_choosetechoff_two_gh_layout);

        // The layout manager is set here, before the reply installs an adapter, so that the list
        // can lay out its rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The hospital id from the launching intent is the only parameter passed to the department
        // request.
        hospitalId = getIntent().getStringExtra("hospitalId");


        showProgressDialog("正在联网，请稍后...");
        departments.clear();

        subscribeWithErrorHandler(appClient.getGhHospitalDepartRef(hospitalId), new ChooseTechOffTwoGHActivity$1(this),
                new ChooseTechOffTwoGHActivity$2(this, this));
    }
    ArrayList<GHSjDepartmentsData.DataEntity> departments=new ArrayList<GHSjDepartmentsData.DataEntity>();
    ArrayList<GHSjDepartmentsData.DataEntity.SubDepartsEntity> allSubDeparts=new ArrayList<GHSjDepartmentsData.DataEntity.SubDepartsEntity>();
    ChooseTechOffTwoGHActivity$ChooseTechOffAdapter adapter;

    // Receives the messages sent from the sub-department panel
    Handler subDepartHandler=new ChooseTechOffTwoGHActivity$3(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message and callback, so none are handled after the
        // activity is gone.
        subDepartHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        subDepartHandler.removeCallbacksAndMessages(null);
    }
}
