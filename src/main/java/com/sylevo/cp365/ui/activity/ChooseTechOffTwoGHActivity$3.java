/*
 * Turns a tap in the sub-department panel into this screen's result: the message carries the id,
 * which is matched against allSubDeparts, and on a match the names and ids are returned and the
 * screen closes.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.sylevo.cp365.caibodata.GHSjDepartmentsData;

/**
 * what 1 comes from the sub-department panel with the tapped subDepartId in msg.obj; the screen
 * returns departName, departId and subDepartId.
 */
class ChooseTechOffTwoGHActivity$3 extends Handler {
    final ChooseTechOffTwoGHActivity activity;

    ChooseTechOffTwoGHActivity$3(ChooseTechOffTwoGHActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // msg.obj becomes text by concatenation, so a null obj turns into "null" and matches
            // no entry.
            activity.selectedSubDepartId = msg.obj + "";
            // Only the first matching entry is used; with no match the screen stays open but
            // selectedSubDepartId keeps the new value.
            for (GHSjDepartmentsData.DataEntity.SubDepartsEntity sub : activity.allSubDeparts) {
                if (activity.selectedSubDepartId.equals(sub.getSubDepartId())) {
                    activity.pendingDepartName = sub.getSubDepartName();
                    Intent intent = new Intent();
                    intent.putExtra("departName", activity.pendingDepartName);
                    intent.putExtra("departId", activity.departId);
                    intent.putExtra("subDepartId", activity.selectedSubDepartId);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                    break;
                }
            }
        }
    }
}
