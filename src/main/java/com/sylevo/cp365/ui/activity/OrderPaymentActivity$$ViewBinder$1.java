/*
 * A debounced click listener that sends the click to the payment activity's jumptoMyCoupons. It
 * stores the creating binder, but doClick uses only the activity.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderPaymentActivity$$ViewBinder$1 extends DebouncingOnClickListener {
    final OrderPaymentActivity$$ViewBinder binder;
    final OrderPaymentActivity activity;

    OrderPaymentActivity$$ViewBinder$1(OrderPaymentActivity$$ViewBinder binder, OrderPaymentActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.jumptoMyCoupons();
    }
}
