/*
 * Cancel-button handler for the push order dialog; it only dismisses the dialog.
 */
package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;

class MainActivity$5 implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainActivity$5(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
