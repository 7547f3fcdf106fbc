/*
 * Wires the address list activity's views after the base class binder has bound its own: four
 * required views are looked up in the source, cast, and stored in the activity's fields. The
 * insert button also gets a click listener that calls clickInsertAddBtn. Unbind clears the same
 * four fields after the parent unbind runs.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class MyAddressListActivity$$ViewBinder<T extends MyAddressListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    // The parent binds first, so views declared in BaseActivity are ready before this class's
    // views.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'includeRecyclerview'");
    target.includeRecyclerview = finder.castView(view, R.id.include_recyclerview, "field 'includeRecyclerview'");
    view = finder.findRequiredView(source, R.id.choosetitle_rl, "field 'titleRl'");
    target.titleRl = finder.castView(view, R.id.choosetitle_rl, "field 'titleRl'");
    // The description string names both the field and the method so that a missing view can be
    // reported for either one.
    view = finder.findRequiredView(source, R.id.insertaddress_btn, "field 'insertBtn' and method 'clickInsertAddBtn'");
    target.insertBtn = finder.castView(view, R.id.insertaddress_btn, "field 'insertBtn'");
    // The debouncing listener drops a second click that arrives before the first is handled, so
    // one tap opens the add screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickInsertAddBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.swiperefreshlayout, "field 'refreshLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Setting these fields to null releases the view references once the activity is unbound.
    target.includeRecyclerview = null;
    target.titleRl = null;
    target.insertBtn = null;
    target.refreshLayout = null;
  }
}
