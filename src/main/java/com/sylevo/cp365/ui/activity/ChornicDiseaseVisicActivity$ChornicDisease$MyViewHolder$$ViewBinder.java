/*
 * Binds the five views of one service row to the view holder's fields and clears them on unbind.
 * bind looks each id up in the row view passed as source and casts it to the field's type. unbind
 * sets every field to null, so the holder no longer references that row's views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class ChornicDiseaseVisicActivity$ChornicDisease$MyViewHolder$$ViewBinder<T extends ChornicDiseaseVisicActivity$ChornicDisease$MyViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {

    View view;
    // Each findRequiredView fails if the inflated row layout lacks that id, so every id here must
    // exist in the row layout the adapter inflates.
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
   * There is no super call because this binder implements ViewBinder directly instead of extending
   * another binder.
   */
  @Override public void unbind(T target) {
    target.serviceProjectIv = null;
    target.serviceProjectTvName = null;
    target.serviceProjectTvDescription = null;
    target.serviceProjectItemRl = null;
    target.serviceProjectItemLl = null;
  }
}
