/*
 * Binds the four views of a service-type row to the holder's fields by id and clears them again on
 * unbind. Each lookup is required, so the row layout must contain all four ids, or binding fails
 * with the quoted field name. Nothing here reads or changes the row data.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class HomeRegisterExpertFragment$MyRecyclerViewAdapter$ViewHolder$$ViewBinder<T extends HomeRegisterExpertFragment$MyRecyclerViewAdapter$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.homepage_service_iv_type, "field 'ivType'");
    target.ivType = finder.castView(view, R.id.homepage_service_iv_type, "field 'ivType'");
    view = finder.findRequiredView(source, R.id.homepage_service_tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.homepage_service_tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.homepage_service_tv_online_number, "field 'tvOnlineNumber'");
    target.tvOnlineNumber = finder.castView(view, R.id.homepage_service_tv_online_number, "field 'tvOnlineNumber'");
    view = finder.findRequiredView(source, R.id.homepage_service_tv_explain, "field 'tvExplain'");
    target.tvExplain = finder.castView(view, R.id.homepage_service_tv_explain, "field 'tvExplain'");
  }

  @Override public void unbind(T target) {
    // There is no base binder here, so unbind clears only these four fields.
    target.ivType = null;
    target.tvType = null;
    target.tvOnlineNumber = null;
    target.tvExplain = null;
  }
}
