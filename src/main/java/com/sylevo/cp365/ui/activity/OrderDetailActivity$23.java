/*
 * Stores the share voucher id on the activity only when the reply code is "0000" and the returned
 * id is not empty. Any other reply leaves shareVoucherId unchanged.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.ShareVoucherData;
import com.sylevo.cp365.util.StringUtil;

import rx.functions.Action1;

class OrderDetailActivity$23 implements Action1<ShareVoucherData> {
    final OrderDetailActivity activity;

    OrderDetailActivity$23(final OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(final ShareVoucherData shareVoucherData) {
        if (shareVoucherData.getCode().equals("0000")
                && !StringUtil.isEmpty((Object) shareVoucherData.getData().getId())) {
            this.activity.shareVoucherId = shareVoucherData.getData().getId();
        }
    }
}
