/*
 * Binds the charge screen's widgets into ChargeActivity's fields after the base binder has run,
 * and clears them again on unbind. Each view is looked up by layout id with findRequiredView,
 * whose description string names the field in the error ButterKnife raises when the id is missing,
 * and is then cast to the field's type. The charge button also gets a DebouncingOnClickListener
 * that forwards clicks to doCharge, so rapid repeat taps are dropped.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class ChargeActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.ChargeActivity>
        extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // The superclass binding runs first so that BaseActivity's own fields are set before the
        // subclass ones.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.charge_tv_currentbalance, "field 'tv_balance'");
        target.tv_balance = finder.castView(view, R.id.charge_tv_currentbalance, "field 'tv_balance'");
        view = finder.findRequiredView(source, R.id.charge_et_money, "field 'et_money'");
        target.et_money = finder.castView(view, R.id.charge_et_money, "field 'et_money'");
        view = finder.findRequiredView(source, R.id.charge_rbtn_alipay, "field 'rbtn_alipay'");
        target.rbtn_alipay = finder.castView(view, R.id.charge_rbtn_alipay, "field 'rbtn_alipay'");
        view = finder.findRequiredView(source, R.id.charge_rbtn_wechat, "field 'rbtn_wechat'");
        target.rbtn_wechat = finder.castView(view, R.id.charge_rbtn_wechat, "field 'rbtn_wechat'");
        view = finder.findRequiredView(source, R.id.charge_rbtn_unionpay, "field 'rbtn_unionpay'");
        target.rbtn_unionpay = finder.castView(view, R.id.charge_rbtn_unionpay, "field 'rbtn_unionpay'");
        view = finder.findRequiredView(source, R.id.charge_rgroup, "field 'rgroup'");
        target.rgroup = finder.castView(view, R.id.charge_rgroup, "field 'rgroup'");
        view = finder.findRequiredView(source, R.id.charge_btn_docharge, "field 'btn_charge' and method 'doCharge'");
        target.btn_charge = finder.castView(view, R.id.charge_btn_docharge, "field 'btn_charge'");
        // The listener captures target, so each click calls doCharge on the same activity instance
        // that was bound here.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.doCharge(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.tv_balance = null;
        target.et_money = null;
        target.rbtn_alipay = null;
        target.rbtn_wechat = null;
        target.rbtn_unionpay = null;
        target.rgroup = null;
        target.btn_charge = null;
    }
}
