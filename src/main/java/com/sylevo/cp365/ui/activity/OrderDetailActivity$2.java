package com.sylevo.cp365.ui.activity;

import android.view.View;

/**
 * Reward button: opens the reward dialog, whose confirm is checked by OrderDetailActivity$2$1.
 */
class OrderDetailActivity$2 implements View.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailActivity$2(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showRewardDialog(new OrderDetailActivity$2$1(this));
    }
}
