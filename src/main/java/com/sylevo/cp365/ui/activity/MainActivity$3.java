/*
 * Applies the unread-message count response to the toolbar icons. On code "0000" it stores the
 * count in messageNumber, chooses the plain or the new-message icon depending on whether the count
 * is "0", and writes the count label. Any other code shows the response message as a toast.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import com.sylevo.cp365.caibodata.MessageNoticeNo;

import rx.functions.Action1;

class MainActivity$3 implements Action1<MessageNoticeNo> {
    final MainActivity activity;

    MainActivity$3(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(MessageNoticeNo messageNoticeNo) {
        if (messageNoticeNo.getCode().equals("0000")) {
            this.activity.messageNumber = messageNoticeNo.getData();
            if (this.activity.messageNumber.equals("0")) {
                this.activity.rl_message_number.setVisibility(View.GONE);
                this.activity.iv_message.setVisibility(View.VISIBLE);
                this.activity.iv_message_new.setVisibility(View.GONE);
            } else {
                this.activity.iv_message.setVisibility(View.GONE);
                this.activity.iv_message_new.setVisibility(View.VISIBLE);
                this.activity.rl_message_number.setVisibility(View.GONE);
            }
            // Counts longer than two characters are capped for display: "7" and "42" appear as is,
            // while "150" shows as "99+".
            if (this.activity.messageNumber.length() <= 2) {
                this.activity.tv_message_number.setText(this.activity.messageNumber);
                return;
            } else {
                this.activity.tv_message_number.setText("99+");
                return;
            }
        }
        this.activity.showToast(messageNoticeNo.getMessage());
    }
}
