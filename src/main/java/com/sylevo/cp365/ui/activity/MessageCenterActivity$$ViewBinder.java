/*
 * Binds the message-center activity's list and pull-to-refresh views on top of the base activity's
 * bindings, and clears them again on unbind. findRequiredView throws when an id is missing, so
 * both ids must be present in the activity's layout.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    // The parent bind runs first, so base-activity fields are already set before these two
    // lookups.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.messagecenter_list_recyclerview, "field 'mrecyclerView'");
    target.mrecyclerView = finder.castView(view, R.id.messagecenter_list_recyclerview, "field 'mrecyclerView'");
    view = finder.findRequiredView(source, R.id.swiperefreshlayout_message, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swiperefreshlayout_message, "field 'mSwipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mrecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
