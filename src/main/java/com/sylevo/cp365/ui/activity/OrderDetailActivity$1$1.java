/*
 * Handles the reply to the confirm-service request. On code "0000" it moves the activity's service
 * counter forward, refreshes the served-count label and the confirm button text, and hides the
 * cancel button. Any other code calls onConfirmServiceFailed and then toasts the server message.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import com.sylevo.cp365.caibodata.BaseData;

import rx.functions.Action1;

class OrderDetailActivity$1$1 implements Action1<BaseData> {
    final OrderDetailActivity$1 listener;

    OrderDetailActivity$1$1(final OrderDetailActivity$1 listener) {
        this.listener = listener;
    }

    @Override
    public void call(final BaseData baseData) {
        if ("0000".equals(baseData.getCode())) {
            this.listener.activity.serviceIndex++;
            // The served count is derived from the advanced index: for example, an index of 2
            // becomes 3, so 2 visits count as served.
            this.listener.activity.servedCount = this.listener.activity.serviceIndex - 1;
            this.listener.activity.tv_service_number.setText(
                    (new StringBuilder("已服务"))
                            .append(this.listener.activity.servedCount)
                            .append("次").toString());

            // When the new index equals the parsed total (for example total 3, index 3), the
            // button shows the fixed "确认已上门" text; otherwise it names the index, for example
            // "确认第2次服务".
            if (Integer.parseInt(this.listener.activity.totalServiceTimes) ==
                    this.listener.activity.serviceIndex) {
                this.listener.activity.orderDetailConfirmBtn.setText("确认已上门");
            } else {
                this.listener.activity.orderDetailConfirmBtn.setText(
                        (new StringBuilder("确认第")).append(this.listener.activity.serviceIndex).append("次服务").toString());
            }

            // Once any visit has been confirmed, the order can no longer be cancelled from this
            // screen.
            this.listener.activity.orderDetailCancleBtn.setVisibility(View.GONE);
        } else {
            this.listener.activity.onConfirmServiceFailed();
            this.listener.activity.showToast(baseData.getMessage());
        }
    }
}
