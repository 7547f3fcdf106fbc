/*
 * On each timer run, sends a message with what set to 1 to the activity's handler. The handling
 * then happens on the handler's thread, not on the timer thread.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Message;

import java.util.TimerTask;

//for handler
class OrderRefreshTimerTask extends TimerTask {
    final MGRegistrationOrderActivity activity;

    OrderRefreshTimerTask(MGRegistrationOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        activity.handler.sendMessage(message);
    }
}
