/*
 * Binds FirstOrderGetCouponsDialog's close image and coupon text fields to views found by id in
 * the source. It reports any view that is missing or of the wrong type using the quoted field
 * name, and unbind() sets both fields back to null. No click listeners are set here; the dialog
 * attaches its own.
 */
package com.sylevo.cp365.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class FirstOrderGetCouponsDialog$$ViewBinder<T extends FirstOrderGetCouponsDialog> implements ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;

    view = (View) finder.findRequiredView(source, R.id.order_get_coupons_close_iv, "field 'iv_close'");
    target.iv_close = (ImageView) finder.castView(view, R.id.order_get_coupons_close_iv, "field 'iv_close'");

    view = (View) finder.findRequiredView(source, R.id.get_coupons_tv, "field 'tv_get_coupons'");
    target.tv_get_coupons = (TextView) finder.castView(view, R.id.get_coupons_tv, "field 'tv_get_coupons'");
  }

  @Override
  public void unbind(T target) {
    target.iv_close = null;
    target.tv_get_coupons = null;
  }
}
