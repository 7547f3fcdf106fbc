/*
 * Handles the create-voucher reply. It always dismisses the progress dialog first. Then, on code
 * "0000" with voucher_flag "1", it shows the voucher red packet with the fixed value "10" and the
 * reply's end date.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.CreateVoucherData;
import com.sylevo.cp365.util.StringUtil;

import rx.functions.Action1;

class OrderDetailActivity$25 implements Action1<CreateVoucherData> {
    final OrderDetailActivity activity;

    OrderDetailActivity$25(final OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(final CreateVoucherData createVoucherData) {
        // The dialog is dismissed before the code is checked, so it closes whatever the reply is;
        // $26 does the same on failure.
        this.activity.dismissProgressDialog();
        if (createVoucherData.getCode().equals("0000")) {
            if (createVoucherData.getVoucher_flag().equals("1")) {
                this.activity.showVoucherRedPacket("10",
                        createVoucherData.getVoucher_end_date());
            }
            if (!StringUtil.isEmptyList(createVoucherData.getData())) {
                createVoucherData.getData().size();
            }
        }
    }
}
