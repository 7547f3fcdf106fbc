/*
 * Runs when the user confirms cancelling a registration order, and chooses the request by mode. On
 * code "0000" either path returns result 1001 with extra "order"="cancel", closes the screen and
 * shows a toast. Any other code shows the server's message. Request failures go to a plain
 * ErrorAction.
 */
package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.sylevo.cp365.caibodata.Cancel;
import com.sylevo.cp365.network.ErrorAction;

import rx.functions.Action1;

class OrderCancelClickListener implements DialogInterface.OnClickListener {
    final MGRegistrationOrderActivity activity;
    final int mode;

    OrderCancelClickListener(MGRegistrationOrderActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Only mode 1 uses disBidCancel (no fund penalty). Every other mode falls through to
        // cancelOrder with "0".
        if (this.mode == 1) {
            this.activity.subscribeWithErrorHandler(this.activity.appClient.disBidCancel(this.activity.orderId, this.activity.loginUserId, "0"), new Action1<Cancel>() {
                @Override
                public void call(Cancel messageData) {
                    // Only this path dismisses a progress dialog, and it does so before checking
                    // the code, so the dialog closes on any reply.
                    activity.dismissProgressDialog();
                    if (messageData.getCode().equals("0000")) {
                        Intent intent = new Intent();
                        // setResult must come before finish so that the activity which started
                        // this screen for a result receives code 1001 and the extra.
                        intent.putExtra("order", "cancel");
                        activity.setResult(1001, intent);
                        activity.finish();
                        activity.showToast("预约已取消");
                    } else {
                        activity.showToast(messageData.getMessage());
                    }
                }
            }, new ErrorAction(this.activity));
        } else {
            this.activity.subscribeWithErrorHandler(this.activity.appClient.cancelOrder(this.activity.orderId, this.activity.loginUserId, "0"), new Action1<Cancel>() {
                @Override
                public void call(Cancel cancel) {
                    // This path dismisses no dialog. Otherwise it behaves like the path above
                    // except for its toast text.
                    if (cancel.getCode().equals("0000")) {
                        Intent intent = new Intent();
                        intent.putExtra("order", "cancel");
                        activity.setResult(1001, intent);
                        activity.finish();
                        activity.showToast("该预约已取消");
                        return;
                    }
                    activity.showToast(cancel.getMessage());
                }
            }, new ErrorAction(this.activity));
        }
    }
}
