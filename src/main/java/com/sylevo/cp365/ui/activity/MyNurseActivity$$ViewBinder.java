/*
 * Binds MyNurseActivity's recycler view and swipe-refresh layout after the base binder has bound
 * its own fields, and nulls both after the base unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class MyNurseActivity$$ViewBinder<T extends MyNurseActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Both ids are looked up as required, so a layout lacking either one fails binding with the
    // quoted field name.
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'includeRecyclerview'");
    target.includeRecyclerview = finder.castView(view, R.id.include_recyclerview, "field 'includeRecyclerview'");
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.swiperefreshlayout, "field 'refreshLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.includeRecyclerview = null;
    target.refreshLayout = null;
  }
}
