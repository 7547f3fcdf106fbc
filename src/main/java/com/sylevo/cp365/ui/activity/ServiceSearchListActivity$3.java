/*
 * Success callback for the home-page list request: it hides the progress dialog and logs the
 * response. It then builds the list UI by installing a new vertical FullyLinearLayoutManager and a
 * new adapter on the activity's RecyclerView.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;

import java.util.List;

import rx.functions.Action1;

class ServiceSearchListActivity$3 implements Action1 {
    final ServiceSearchListActivity activity;

    ServiceSearchListActivity$3(ServiceSearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        HomePageListData data = (HomePageListData)o;
        this.activity.dismissProgressDialog();
        Log.i("mytag", "\u9996\u9875\u5217\u8868 = " + data.toString());
        final List items = data.getData();
        this.activity.layoutManager = new FullyLinearLayoutManager(this.activity);
        this.activity.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.activity.recyclerView.setHasFixedSize(true);
        this.activity.recyclerView.setLayoutManager(this.activity.layoutManager);
        // The adapter receives the activity's onlineItems list object itself, so counts that the
        // online-number callback adds later appear after its notifyDataSetChanged. The click
        // listener gets the same items list the adapter displays.
        this.activity.adapter = new ServiceSearchListActivity$MyServiceListAdapter(this.activity, items, this.activity.onlineItems, new ServiceSearchListActivity$3$1(this, items));
        this.activity.recyclerView.setAdapter(this.activity.adapter);
    }
}
