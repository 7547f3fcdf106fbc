/*
 * Handles the server's reply to an order cancellation started from the bid-selection screen. On
 * code "0000" it closes that screen and confirms with a toast; on any other code it shows the
 * server's message.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.Cancel;

import rx.functions.Action1;

class CancelCallback implements Action1 {
    final CancelConfirmClickListener outerCall;

    CancelCallback(CancelConfirmClickListener cancelConfirmClickListener) {
        this.outerCall = cancelConfirmClickListener;
    }

    @Override
    public void call(Object o) {
        Cancel cancel = (Cancel) o;
        if (cancel.getCode().equals("0000")) {
            outerCall.provider.finish();
            outerCall.provider.showToast("该预约已取消");
            // The return keeps the success toast from being followed by the server-message toast.
            return;
        }
        outerCall.provider.showToast(cancel.getMessage());
    }
}
