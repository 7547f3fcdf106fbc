/*
 * Handles the positive button by passing the relation at the fragment's selectedIndex to the
 * hosting activity. That activity must implement GridDialogFragment$ChooseListener, or the cast
 * throws ClassCastException.
 */
package com.sylevo.cp365.dialog;

import android.content.DialogInterface;

class GridDialogFragment$1 implements DialogInterface.OnClickListener {

    final GridDialogFragment fragment;

    GridDialogFragment$1(GridDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((GridDialogFragment$ChooseListener) fragment.getActivity()).onItemChosen(GridDialogFragment.RELATIONS[fragment.selectedIndex]);
    }
}
