/*
 * Fills the six views of one home service row holder from its item view, with findRequiredView
 * failing when an id is absent, and clears the same six fields on unbind. There is no superclass
 * step, so this binder owns every field it sets.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class HomeFirstPageFragment$MyRecyclerViewAdapter$ViewHolder$$ViewBinder<T extends HomeFirstPageFragment.MyRecyclerViewAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {

    View view;
    // Each pair looks the view up by id, carrying the field description for the error if it is
    // missing, then casts it to the field's type.
    view = finder.findRequiredView(source, R.id.homepage_service_iv_type, "field 'ivType'");
    target.ivType = finder.castView(view, R.id.homepage_service_iv_type, "field 'ivType'");
    view = finder.findRequiredView(source, R.id.homepage_service_tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.homepage_service_tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.homepage_service_tv_online_number, "field 'tvOnlineNumber'");
    target.tvOnlineNumber = finder.castView(view, R.id.homepage_service_tv_online_number, "field 'tvOnlineNumber'");
    view = finder.findRequiredView(source, R.id.homepage_service_tv_explain, "field 'tvExplain'");
    target.tvExplain = finder.castView(view, R.id.homepage_service_tv_explain, "field 'tvExplain'");
    view = finder.findRequiredView(source, R.id.homepage_ll_id1, "field 'll_homepage_item'");
    target.ll_homepage_item = finder.castView(view, R.id.homepage_ll_id1, "field 'll_homepage_item'");
    view = finder.findRequiredView(source, R.id.quan, "field 'tvQuan'");
    target.tvQuan = finder.castView(view, R.id.quan, "field 'tvQuan'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row's views.
    target.ivType = null;
    target.tvType = null;
    target.tvOnlineNumber = null;
    target.tvExplain = null;
    target.ll_homepage_item = null;
    target.tvQuan = null;
  }
}
