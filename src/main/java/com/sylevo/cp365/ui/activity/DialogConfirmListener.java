/*
 * Closes the given AlertDialog when its view is clicked and does nothing else; the dialog is the
 * one passed in, not looked up from the activity.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;

class DialogConfirmListener implements View.OnClickListener {
    final MGHospitalOutSideServiceActivity activity;
    final AlertDialog dialog;

    DialogConfirmListener(MGHospitalOutSideServiceActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
