/*
 * Handles the reward reply. It first dismisses the progress dialog. Then code "0000" returns the
 * amount to the caller and closes the screen, "0805" calls onRewardDeclined, and any other code
 * toasts the server message.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;

import com.sylevo.cp365.caibodata.BaseData;

import rx.functions.Action1;

class OrderDetailActivity$12 implements Action1<BaseData> {
    final OrderDetailActivity activity;
    final String reward;

    OrderDetailActivity$12(final OrderDetailActivity activity,
            final String reward) {
        this.activity = activity;
        this.reward = reward;
    }

    @Override
    public void call(final BaseData baseData) {
        // The dialog is dismissed before the null check, so it closes even when baseData is null.
        this.activity.dismissProgressDialog();

        if (baseData != null) {
            if (baseData.getCode().equals("0000")) {
                this.activity.showToast("打赏成功");
                final Intent intent = new Intent();
                intent.putExtra("reward", this.reward);
                // The result code is OrderDetailActivity.requestCode, with the amount carried as
                // the string extra "reward".
                this.activity.setResult(OrderDetailActivity.requestCode, intent);
                this.activity.finish();
            } else if (baseData.getCode().equals("0805")){
                this.activity.onRewardDeclined();
            }else{
                this.activity.showToast(baseData.getMessage());
            }
        }
    }
}
