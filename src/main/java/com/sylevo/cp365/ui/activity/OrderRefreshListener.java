/*
 * Pull-to-refresh listener that reloads the registration order's details through the activity each
 * time the user swipes.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

class OrderRefreshListener implements OnRefreshListener {
    final MGRegistrationOrderActivity activity;

    OrderRefreshListener(MGRegistrationOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.loadOrderDetail();
    }
}
