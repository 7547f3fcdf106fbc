/*
 * Binds SearchHospitalActivity's search box, cancel label and result list to their layout views
 * after the base class binding. It also sends clicks on the cancel label to the activity's cancel
 * method. unbind clears the same three fields after the base unbind, so the fields are only valid
 * between the two calls.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class SearchHospitalActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.SearchHospitalActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.search_hospital_ct, "field 'searchHospitalCt'");
    target.searchHospitalCt = finder.castView(view, R.id.search_hospital_ct, "field 'searchHospitalCt'");
    view = finder.findRequiredView(source, R.id.search_cancle_tv, "field 'searchCancleTv' and method 'cancel'");
    target.searchCancleTv = finder.castView(view, R.id.search_cancle_tv, "field 'searchCancleTv'");
    // The debouncing listener ignores a repeated click until the next frame, so a double tap does
    // not run cancel twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.cancel(v);
        }
      });
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'includeRecyclerview'");
    target.includeRecyclerview = finder.castView(view, R.id.include_recyclerview, "field 'includeRecyclerview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.searchHospitalCt = null;
    target.searchCancleTv = null;
    target.includeRecyclerview = null;
  }
}
