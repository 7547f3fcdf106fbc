/*
 * Calls CustomDialog.fullclick with the tapped view. DebouncingOnClickListener ignores further
 * clicks until a task it posts to the view has run, so a quick double tap gives a single call.
 */
package com.sylevo.cp365.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the full-width button, forwarded to fullclick.
 */
class CustomDialog$$ViewBinder$1 extends DebouncingOnClickListener {
    final CustomDialog$$ViewBinder binder;
    final CustomDialog dialog;

    CustomDialog$$ViewBinder$1(CustomDialog$$ViewBinder binder, CustomDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.fullclick(view);
    }
}
