/*
 * Dialog button listener that only dismisses the dialog, whichever button was pressed, and leaves
 * its activity untouched.
 */
package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;

class SettingActivity$2 implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    SettingActivity$2(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
