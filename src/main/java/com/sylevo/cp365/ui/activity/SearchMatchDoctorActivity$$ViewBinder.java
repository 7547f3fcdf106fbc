/*
 * Connects SearchMatchDoctorActivity's annotated fields to its layout after the base class has
 * done its own binding. Each view is found by id as a required view, cast to the field's type and
 * stored on the target. The submit button also gets a click listener that calls doSaveSubscribe.
 * unbind first runs the base unbind and then clears the same seven fields, so the activity keeps
 * no view references once it is unbound.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class SearchMatchDoctorActivity$$ViewBinder<T extends SearchMatchDoctorActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.matchdoctor_nearby_recyclerview, "field 'nearbyRecyclerView'");
    target.nearbyRecyclerView = finder.castView(view, R.id.matchdoctor_nearby_recyclerview, "field 'nearbyRecyclerView'");
    view = finder.findRequiredView(source, R.id.matchdoctor_collect_recyclerview, "field 'collectRecyclerView'");
    target.collectRecyclerView = finder.castView(view, R.id.matchdoctor_collect_recyclerview, "field 'collectRecyclerView'");
    view = finder.findRequiredView(source, R.id.collectdoctor_tv, "field 'tv_collectdoctor'");
    target.tv_collectdoctor = finder.castView(view, R.id.collectdoctor_tv, "field 'tv_collectdoctor'");
    view = finder.findRequiredView(source, R.id.nearbydoctor_tv, "field 'tv_nearbydoctor'");
    target.tv_nearbydoctor = finder.castView(view, R.id.nearbydoctor_tv, "field 'tv_nearbydoctor'");
    view = finder.findRequiredView(source, R.id.line_one, "field 'lineview_one'");
    // The two divider lines are held as plain View fields, so no cast step is needed.
    target.lineview_one = view;
    view = finder.findRequiredView(source, R.id.line_two, "field 'lineview_two'");
    target.lineview_two = view;
    view = finder.findRequiredView(source, R.id.commit_order_btn, "field 'commit_order_btn' and method 'doSaveSubscribe'");
    target.commit_order_btn = finder.castView(view, R.id.commit_order_btn, "field 'commit_order_btn'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a fast double tap cannot submit the same order twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doSaveSubscribe(
          );
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.nearbyRecyclerView = null;
    target.collectRecyclerView = null;
    target.tv_collectdoctor = null;
    target.tv_nearbydoctor = null;
    target.lineview_one = null;
    target.lineview_two = null;
    target.commit_order_btn = null;
  }
}
