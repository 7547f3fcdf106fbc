/*
 * Binds the payment screen's views to OrderPaymentActivity's fields by resource id, wires click
 * listeners to two of them, and clears every bound field on unbind. For each view, bind calls
 * findRequiredView and then castView to the field's type. The coupon row's click goes to
 * OrderPaymentActivity$$ViewBinder$1 and the pay button's to OrderPaymentActivity$$ViewBinder$2.
 * The description strings name jumptoMyCoupons and doPay as those handlers.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class OrderPaymentActivity$$ViewBinder<T extends OrderPaymentActivity> extends BaseActivity$$ViewBinder<T> {
	@Override public void bind(final Finder finder, final T target, Object source) {
		// The base binder runs first, so anything BaseActivity$$ViewBinder sets up is done before
		// this screen's fields are bound.
		super.bind(finder, target, source);

		View view;
		// findRequiredView fails when the id is absent from the layout and uses the quoted field
		// name in its message; castView then fails if the view is not the field's type.
		view = (View) finder.findRequiredView(source, R.id.orderpayment_couponsnum_tv, "field 'mCouponsNum'");
		target.mCouponsNum = (TextView) finder.castView(view, R.id.orderpayment_couponsnum_tv, "field 'mCouponsNum'");
		view = (View) finder.findRequiredView(source, R.id.orderpayment_actual_money, "field 'mactual_money'");
		target.mactual_money = (TextView) finder.castView(view, R.id.orderpayment_actual_money, "field 'mactual_money'");
		view = (View) finder.findRequiredView(source, R.id.orderpayment_getcoupons_tv, "field 'mCouponsMoney'");
		target.mCouponsMoney = (TextView) finder.castView(view, R.id.orderpayment_getcoupons_tv, "field 'mCouponsMoney'");
		view = (View) finder.findRequiredView(source, R.id.orderpayment_coupons_ll, "field 'mCoupons_rl' and method 'jumptoMyCoupons'");
		target.mCoupons_rl = (RelativeLayout) finder.castView(view, R.id.orderpayment_coupons_ll, "field 'mCoupons_rl'");
		// The listener goes on the same view just cast into mCoupons_rl, so taps on the coupon row
		// reach it.
		view.setOnClickListener(new OrderPaymentActivity$$ViewBinder$1(this, target));
		view = (View) finder.findRequiredView(source, R.id.orderpayment_tv_balance, "field 'tv_balance'");
		target.tv_balance = (TextView) finder.castView(view, R.id.orderpayment_tv_balance, "field 'tv_balance'");
		view = (View) finder.findRequiredView(source, R.id.orderpayment_tv_money, "field 'tv_paymoney'");
		target.tv_paymoney = (TextView) finder.castView(view, R.id.orderpayment_tv_money, "field 'tv_paymoney'");
		view = (View) finder.findRequiredView(source, R.id.paynow, "field 'btn_paynow' and method 'doPay'");
		target.btn_paynow = (Button) finder.castView(view, R.id.paynow, "field 'btn_paynow'");
		// The pay button's listener is attached to the view just stored in btn_paynow.
		view.setOnClickListener(new OrderPaymentActivity$$ViewBinder$2(this, target));
		view = (View) finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
		target.tv_tips = (TextView) finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
	}

	@Override public void unbind(T target) {
		// The base unbind runs first; nulling these fields afterwards drops the activity's
		// references to the views.
		super.unbind(target);

		target.mCouponsNum = null;
		target.mactual_money = null;
		target.mCouponsMoney = null;
		target.mCoupons_rl = null;
		target.tv_balance = null;
		target.tv_paymoney = null;
		target.btn_paynow = null;
		target.tv_tips = null;
	}
}
