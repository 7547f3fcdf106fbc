/*
 * Finds the text view of one search result row and stores it in the holder's searchTvItem, failing
 * through findRequiredView if the row layout lacks that id. unbind drops the reference.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class SearchHospitalActivity$SearchHospitalViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.SearchHospitalActivity.SearchHospitalViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_tv_item, "field 'searchTvItem'");
    target.searchTvItem = finder.castView(view, R.id.search_tv_item, "field 'searchTvItem'");
  }

  @Override public void unbind(T target) {
    target.searchTvItem = null;
  }
}
