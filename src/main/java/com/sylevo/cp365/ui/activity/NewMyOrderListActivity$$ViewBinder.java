/*
 * Attaches the tab radio group and the page view from the inflated layout to the activity's rg and
 * vp fields, after the parent binder's own views. Unbinding runs the parent first and then clears
 * both; bind throws if either id is absent.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife.Finder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class NewMyOrderListActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.NewMyOrderListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.rg = finder.castView((View) finder.findRequiredView(source, R.id.rg_myorderlist, "field 'rg'"), R.id.rg_myorderlist, "field 'rg'");
    target.vp = finder.castView((View) finder.findRequiredView(source, R.id.vp_myorderlist, "field 'vp'"), R.id.vp_myorderlist, "field 'vp'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.rg = null;
    target.vp = null;
  }
}
