/*
 * Passes the tapped view to CustomDialog.leftClick. Clicks that arrive before
 * DebouncingOnClickListener's posted re-enable task runs are dropped, so a fast double tap calls
 * it once.
 */
package com.sylevo.cp365.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the left button, forwarded to leftClick.
 */
class CustomDialog$$ViewBinder$2 extends DebouncingOnClickListener {
    final CustomDialog$$ViewBinder binder;
    final CustomDialog dialog;

    CustomDialog$$ViewBinder$2(CustomDialog$$ViewBinder binder, CustomDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.leftClick(view);
    }
}
