/*
 * Passes the tapped view to CustomDialog.rightClick. DebouncingOnClickListener drops clicks until
 * its task posted to the view has run, so a rapid double tap calls it once.
 */
package com.sylevo.cp365.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the right button, forwarded to rightClick.
 */
class CustomDialog$$ViewBinder$3 extends DebouncingOnClickListener {
    final CustomDialog$$ViewBinder binder;
    final CustomDialog dialog;

    CustomDialog$$ViewBinder$3(CustomDialog$$ViewBinder binder, CustomDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.rightClick(view);
    }
}
