/*
 * Handles the reply to the cancel request sent by $17. Code "0000" finishes the activity and
 * toasts that the appointment was cancelled; any other code toasts the server message.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.Cancel;

import rx.functions.Action1;

class OrderDetailActivity$17$2 implements Action1<Cancel> {
    final OrderDetailActivity$17 listener;

    OrderDetailActivity$17$2(final OrderDetailActivity$17 listener) {
        this.listener = listener;
    }

    @Override
    public void call(final Cancel cancel) {
        if (cancel.getCode().equals("0000")) {
            this.listener.activity.finish();
            this.listener.activity.showToast("该预约已取消");
        } else {
            this.listener.activity.showToast(cancel.getMessage());
        }
    }
}
