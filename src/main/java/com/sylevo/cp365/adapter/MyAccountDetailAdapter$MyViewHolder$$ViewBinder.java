/*
 * Binds the row views of an account-detail list holder. bind looks each view up by id in the
 * source, casts it to the type of the matching holder field and stores it there, and unbind clears
 * those same ten fields. bind must run before the holder's fields are read, and after unbind every
 * field is null until bind runs again.
 */
package com.sylevo.cp365.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class MyAccountDetailAdapter$MyViewHolder$$ViewBinder<T extends MyAccountDetailAdapter.MyViewHolder> implements ViewBinder<T> {
  /**
   * Each lookup is required, so a row layout missing any of these ids makes binding fail instead
   * of leaving a field null. The quoted field text is what such a failure reports.
   */
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    // Field names need not match ids: the view with id cashifo_item_tv_time goes into
    // tv_time_month, and the quoted text names the field, not the id.
    view = finder.findRequiredView(source, R.id.cashifo_item_tv_time, "field 'tv_time_month'");
    target.tv_time_month = finder.castView(view, R.id.cashifo_item_tv_time, "field 'tv_time_month'");
    view = finder.findRequiredView(source, R.id.cashinfo_item_tv_hour, "field 'tv_time_hour'");
    target.tv_time_hour = finder.castView(view, R.id.cashinfo_item_tv_hour, "field 'tv_time_hour'");
    view = finder.findRequiredView(source, R.id.ll_shuxian_three, "field 'time_ll_top_line'");
    target.time_ll_top_line = finder.castView(view, R.id.ll_shuxian_three, "field 'time_ll_top_line'");
    view = finder.findRequiredView(source, R.id.year_img, "field 'time_ll_top_year_img'");
    target.time_ll_top_year_img = finder.castView(view, R.id.year_img, "field 'time_ll_top_year_img'");
    view = finder.findRequiredView(source, R.id.year_tv, "field 'time_ll_top_year_tv'");
    target.time_ll_top_year_tv = finder.castView(view, R.id.year_tv, "field 'time_ll_top_year_tv'");
    view = finder.findRequiredView(source, R.id.time_year_ll, "field 'time_year_ll'");
    target.time_year_ll = finder.castView(view, R.id.time_year_ll, "field 'time_year_ll'");
    view = finder.findRequiredView(source, R.id.cashifo_item_money_tv, "field 'cashinfo_money_tv'");
    target.cashinfo_money_tv = finder.castView(view, R.id.cashifo_item_money_tv, "field 'cashinfo_money_tv'");
    view = finder.findRequiredView(source, R.id.cashifo_item_moneyyuan_tv, "field 'cashinfo_moneyyuan_tv'");
    target.cashinfo_moneyyuan_tv = finder.castView(view, R.id.cashifo_item_moneyyuan_tv, "field 'cashinfo_moneyyuan_tv'");
    view = finder.findRequiredView(source, R.id.cashifo_item_moneyfrom_tv, "field 'cashinfo_moneyfrom_tv'");
    target.cashinfo_moneyfrom_tv = finder.castView(view, R.id.cashifo_item_moneyfrom_tv, "field 'cashinfo_moneyfrom_tv'");
    view = finder.findRequiredView(source, R.id.cashifo_item_type_tv, "field 'cashinfo_moneytype_tv'");
    target.cashinfo_moneytype_tv = finder.castView(view, R.id.cashifo_item_type_tv, "field 'cashinfo_moneytype_tv'");
  }

  /**
   * Clears every field set in bind, in the same order, so the holder keeps no reference to the
   * views once unbound.
   */
  @Override public void unbind(T target) {
    target.tv_time_month = null;
    target.tv_time_hour = null;
    target.time_ll_top_line = null;
    target.time_ll_top_year_img = null;
    target.time_ll_top_year_tv = null;
    target.time_year_ll = null;
    target.cashinfo_money_tv = null;
    target.cashinfo_moneyyuan_tv = null;
    target.cashinfo_moneyfrom_tv = null;
    target.cashinfo_moneytype_tv = null;
  }
}
