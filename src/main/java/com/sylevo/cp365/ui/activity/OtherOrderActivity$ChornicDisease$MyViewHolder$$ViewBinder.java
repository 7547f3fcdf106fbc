/*
 * Binds the five views of one service-item row to the view holder's fields by id, each as a
 * required view, and sets them all back to null on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class OtherOrderActivity$ChornicDisease$MyViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.OtherOrderActivity$ChornicDisease$MyViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * source is the row's item view, which the holder constructor passes to ButterKnife.bind. Each
   * findRequiredView call fails with the quoted field name if the id is absent, and castView turns
   * the view into the field's declared type.
   */
  @Override public void bind(Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.service_project_iv, "field 'serviceProjectIv'");
    target.serviceProjectIv = finder.castView(view, R.id.service_project_iv, "field 'serviceProjectIv'");
    view = finder.findRequiredView(source, R.id.service_project_tv_name, "field 'serviceProjectTvName'");
    target.serviceProjectTvName = finder.castView(view, R.id.service_project_tv_name, "field 'serviceProjectTvName'");
    view = finder.findRequiredView(source, R.id.service_project_tv_description, "field 'serviceProjectTvDescription'");
    target.serviceProjectTvDescription = finder.castView(view, R.id.service_project_tv_description, "field 'serviceProjectTvDescription'");
    view = finder.findRequiredView(source, R.id.service_project_item_rl, "field 'serviceProjectItemRl'");
    target.serviceProjectItemRl = finder.castView(view, R.id.service_project_item_rl, "field 'serviceProjectItemRl'");
    view = finder.findRequiredView(source, R.id.service_project_item_ll, "field 'serviceProjectItemLl'");
    target.serviceProjectItemLl = finder.castView(view, R.id.service_project_item_ll, "field 'serviceProjectItemLl'");
  }

  /**
   * Only the view references are released here; the holder's adapter and click listener fields
   * keep their values.
   */
  @Override public void unbind(T target) {
    target.serviceProjectIv = null;
    target.serviceProjectTvName = null;
    target.serviceProjectTvDescription = null;
    target.serviceProjectItemRl = null;
    target.serviceProjectItemLl = null;
  }
}
