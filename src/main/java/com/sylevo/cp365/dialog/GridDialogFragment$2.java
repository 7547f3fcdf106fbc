package com.sylevo.cp365.dialog;

import android.content.DialogInterface;

class GridDialogFragment$2 implements DialogInterface.OnClickListener {

    final GridDialogFragment fragment;

    GridDialogFragment$2(GridDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The negative button closes the picker without reporting a relation.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
