/*
 * Keeps the owning activity so the swipe gesture can call back into it. The listener itself never
 * stops or otherwise touches the refresh indicator.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh listener; each swipe reloads the order through loadOrderStatus.
 */
class OrderDetailActivity$19 implements
        SwipeRefreshLayout.OnRefreshListener {
    final OrderDetailActivity activity;

    OrderDetailActivity$19(final OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.loadOrderStatus();
    }
}
