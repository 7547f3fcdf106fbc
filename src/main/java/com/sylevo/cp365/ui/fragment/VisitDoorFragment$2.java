/*
 * Error handler for the index request. It runs its base class's error handling and then closes the
 * loading dialog that loadData may have opened.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class VisitDoorFragment$2 extends ErrorAction {
    final VisitDoorFragment fragment;

    VisitDoorFragment$2(VisitDoorFragment visitdoorfragment, Context context) {
        super(context);
        fragment = visitdoorfragment;
    }

    @Override
    public final void handleError(Throwable throwable) {
        super.handleError(throwable);
        fragment.closeDialog();
    }
}
