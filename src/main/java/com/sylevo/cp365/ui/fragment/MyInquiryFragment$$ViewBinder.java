/*
 * Binds MyInquiryFragment's RecyclerView and SwipeRefreshLayout by looking each up by id in the
 * source and casting it into the target's fields, after the parent binder has bound its own.
 * unbind calls the parent first, then nulls both fields.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class MyInquiryFragment$$ViewBinder<T extends MyInquiryFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'includeRecyclerview'");
    target.includeRecyclerview = finder.castView(view, R.id.include_recyclerview, "field 'includeRecyclerview'");
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    target.swiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
  }

  /**
   * Nulling these fields drops the fragment's references to views that belong to the destroyed
   * layout.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.includeRecyclerview = null;
    target.swiperefreshlayout = null;
  }
}
