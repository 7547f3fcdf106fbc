/*
 * Handles the pending-order count result. The ll_message banner shows the count only while the
 * home tab is selected and the count string is not "0". In every other case the banner is hidden.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import com.sylevo.cp365.caibodata.DealingOrderCount;

import rx.functions.Action1;

class MainActivity$10 implements Action1<DealingOrderCount> {
    final MainActivity activity;

    MainActivity$10(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(DealingOrderCount dealingOrderCount) {
        if (this.activity.homeTabSelected && !dealingOrderCount.svData.svNum.equals("0")) {
            this.activity.tvMessageInfo.setText(String.format("您当前有%s个待处理的订单，点击查看", dealingOrderCount.svData.svNum));
            this.activity.ll_message.setVisibility(View.VISIBLE);
            return;
        }
        this.activity.ll_message.setVisibility(View.GONE);
    }
}
