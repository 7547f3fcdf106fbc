/*
 * Binds the fragment's two annotated views after the base class binds its own, the main
 * RecyclerView and the SwipeRefreshLayout, looked up by id in the source view, and clears both
 * again on unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class HomeFirstPageFragment$$ViewBinder<T extends HomeFirstPageFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // The superclass step runs first in both methods, so the base fragment's views are bound
    // before these two.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.homepage_rv_type_top, "field 'rvType'");
    target.rvType = finder.castView(view, R.id.homepage_rv_type_top, "field 'rvType'");
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    target.swiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rvType = null;
    target.swiperefreshlayout = null;
  }
}
