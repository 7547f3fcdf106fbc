/*
 * Copies four optional views from the inflated layout into BaseActivity's fields and clears them
 * again in unbind. ButterKnife.bind in BaseActivity.setContentView leads here; findOptionalView
 * returns null for an absent id instead of failing, and castView checks the view's type, naming
 * the target field in any error message.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.castView(finder.findOptionalView(source, R.id.include_ll_loading, null), R.id.include_ll_loading, "field 'll_loading'");
    target.ll_loading = (LinearLayout) view;
    view = finder.castView(finder.findOptionalView(source, R.id.include_ll_network_error, null), R.id.include_ll_network_error, "field 'll_network_error'");
    target.ll_network_error = (LinearLayout) view;
    view = finder.castView(finder.findOptionalView(source, R.id.network_error_refresh, null), R.id.network_error_refresh, "field 'tvRefresh'");
    target.tvRefresh = (TextView) view;
    view = finder.castView(finder.findOptionalView(source, R.id.swiperefreshlayout, null), R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) view;
  }

  /**
   * The same four fields are set back to null so the activity stops holding the views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.ll_loading = null;
    target.ll_network_error = null;
    target.tvRefresh = null;
    target.mSwipeRefreshLayout = null;
  }
}
