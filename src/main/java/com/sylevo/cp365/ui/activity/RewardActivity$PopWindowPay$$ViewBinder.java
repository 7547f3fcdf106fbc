/*
 * Fills and clears the two views of the payment popup holder: bind looks up the amount field and
 * the submit button in the given source, and unbind sets both back to null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.o2o.mingyi_guahao.demander.R;

/**
 * There is no base binder here, so only these two fields are bound and cleared.
 */
public class RewardActivity$PopWindowPay$$ViewBinder<T extends RewardActivity.PopWindowPay> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.payEvMoney = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.pay_ev_money, "field 'payEvMoney'"), R.id.pay_ev_money, "field 'payEvMoney'");
        target.payTvCommit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pay_tv_commit, "field 'payTvCommit'"), R.id.pay_tv_commit, "field 'payTvCommit'");
    }

    @Override
    public void unbind(T target) {
        target.payEvMoney = null;
        target.payTvCommit = null;
    }
}
