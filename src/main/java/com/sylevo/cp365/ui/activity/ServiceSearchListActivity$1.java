/*
 * Success callback for the online-count request: it hides the progress dialog and replaces the
 * contents of the activity's shared online list with the response data.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.HomePageOnlineNumData;

import java.util.List;

import rx.functions.Action1;

class ServiceSearchListActivity$1 implements Action1 {
    final ServiceSearchListActivity activity;

    ServiceSearchListActivity$1(ServiceSearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        HomePageOnlineNumData data = (HomePageOnlineNumData)o;
        this.activity.dismissProgressDialog();
        List items = data.getData();
        this.activity.onlineItems.clear();
        this.activity.onlineItems.addAll(items);
        // The adapter is built by the page-list callback and may not exist yet. It holds this same
        // list object, so it shows the data once it is created.
        if(null != this.activity.adapter) {
            this.activity.adapter.notifyDataSetChanged();
        }

    }
}
