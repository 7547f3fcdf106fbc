/*
 * Handles messages for ChooseTechOffActivity. A message with what 0 sets an OK result whose
 * "selecttechoff" extra is the message object's text, shows that text as a toast and finishes the
 * activity. Any other code is ignored.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class TechOffHandler extends Handler {

    /**
     * Held from construction; the activity removes pending messages in its onDestroy.
     */
    final ChooseTechOffActivity activity;

    TechOffHandler(ChooseTechOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                Intent intent = new Intent();
                // msg.obj must be non-null for a what-0 message, since toString is called on it.
                intent.putExtra("selecttechoff", msg.obj.toString());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.showToast(msg.obj.toString());
                activity.finish();
                break;
            default:
                break;
        }
    }

}
