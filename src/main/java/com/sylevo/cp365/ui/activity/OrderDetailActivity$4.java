/*
 * Applies the nurse service record list to the order screen. On code "0000" the record count
 * becomes servedCount and the next index becomes servedCount plus 1. The cancel button is shown
 * only when nothing has been served and the status is "0" or "1". The served label and confirm
 * button text are then refreshed for any code.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import com.sylevo.cp365.caibodata.NurseServiceRecordData;

import rx.functions.Action1;

class OrderDetailActivity$4 implements Action1<NurseServiceRecordData> {
    final OrderDetailActivity activity;

    OrderDetailActivity$4(final OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(final NurseServiceRecordData nurseServiceRecordData) {
        if ("0000".equals(nurseServiceRecordData.getCode())) {
            this.activity.servedCount = nurseServiceRecordData.getList().size();
            this.activity.serviceIndex = this.activity.servedCount + 1;

            if (this.activity.servedCount == 0 && (this.activity.orderStatus.equals("0") || this.activity.orderStatus.equals("1"))) {
                this.activity.orderDetailCancleBtn.setVisibility(View.VISIBLE);
            } else {
                this.activity.orderDetailCancleBtn.setVisibility(View.GONE);
            }
        }

        // This also runs for non-"0000" replies, using whatever counts were already set.
        this.activity.tv_service_number.setText(
                (new StringBuilder("已服务"))
                        .append(this.activity.servedCount)
                        .append("次").toString());

        // Either match selects the fixed "确认已上门" text. For example, with total 3, two records give
        // index 3 and three records give servedCount 3; with one record the button reads
        // "确认第2次服务".
        if (Integer.parseInt(this.activity.totalServiceTimes) == this.activity.serviceIndex || Integer.parseInt(this.activity.totalServiceTimes) == this.activity.servedCount) {
            this.activity.orderDetailConfirmBtn.setText("确认已上门");
        } else {
            this.activity.orderDetailConfirmBtn.setText(
                    (new StringBuilder("确认第"))
                            .append(this.activity.serviceIndex)
                            .append("次服务").toString());
        }
    }
}
