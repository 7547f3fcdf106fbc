/*
 * Binds the fragment's two views with ButterKnife: bind lets the base binder attach its views
 * first, then assigns the order list and the swipe-refresh layout. unbind clears them after the
 * base clears its own.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class HomeRegisterExpertFragment$$ViewBinder<T extends HomeRegisterExpertFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description when the id is missing, so the
    // fragment layout must contain both ids.
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'rvOrderSuccess'");
    target.rvOrderSuccess = finder.castView(view, R.id.include_recyclerview, "field 'rvOrderSuccess'");
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    target.swiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // After these are nulled, code running after unbind must not touch the two fields.
    target.rvOrderSuccess = null;
    target.swiperefreshlayout = null;
  }
}
