/*
 * Binds the five views of a list row into the holder by id. bind finds, casts and assigns each
 * one, and unbind nulls the same five fields. Each view is required, so the row layout must
 * contain every id.
 */
package com.sylevo.cp365.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class MyLoveInfoAdapter$MyViewHolder$$ViewBinder<T extends MyLoveInfoAdapter.MyViewHolder> implements ViewBinder<T> {
  /**
   * The quoted text names the target field, so a failure on my_love_listitem_exchangenum reports
   * exchagelove_num.
   */
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_love_listitem_year, "field 'time_year'");
    target.time_year = finder.castView(view, R.id.my_love_listitem_year, "field 'time_year'");
    view = finder.findRequiredView(source, R.id.my_love_listitem_time, "field 'time_hour'");
    target.time_hour = finder.castView(view, R.id.my_love_listitem_time, "field 'time_hour'");
    view = finder.findRequiredView(source, R.id.my_love_listitem_type, "field 'love_type'");
    target.love_type = finder.castView(view, R.id.my_love_listitem_type, "field 'love_type'");
    view = finder.findRequiredView(source, R.id.my_love_listitem_getnum, "field 'getlove_num'");
    target.getlove_num = finder.castView(view, R.id.my_love_listitem_getnum, "field 'getlove_num'");
    view = finder.findRequiredView(source, R.id.my_love_listitem_exchangenum, "field 'exchagelove_num'");
    target.exchagelove_num = finder.castView(view, R.id.my_love_listitem_exchangenum, "field 'exchagelove_num'");
  }

  /**
   * After this the holder has no views until bind runs again.
   */
  @Override public void unbind(T target) {
    target.time_year = null;
    target.time_hour = null;
    target.love_type = null;
    target.getlove_num = null;
    target.exchagelove_num = null;
  }
}
