/*
 * Attaches this activity's list view and pull-to-refresh container from the inflated layout to its
 * fields, after the parent binder has bound the views it owns. Unbinding also runs the parent
 * first and then clears both fields, so no view stays reachable from the activity.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

/**
 * Generic over the activity type so that subclasses of MyOrderListActivity can use the same
 * binder.
 */
public class MyOrderListActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MyOrderListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    // The id in the text argument only names the field in ButterKnife's failure message; a layout
    // without either id makes bind throw rather than leave the field null.
    target.includeRecyclerview = finder.castView((View) finder.findRequiredView(source, R.id.include_recyclerview, "field 'includeRecyclerview'"), R.id.include_recyclerview, "field 'includeRecyclerview'");
    target.swiperefreshlayout = finder.castView((View) finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'"), R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.includeRecyclerview = null;
    target.swiperefreshlayout = null;
  }
}
