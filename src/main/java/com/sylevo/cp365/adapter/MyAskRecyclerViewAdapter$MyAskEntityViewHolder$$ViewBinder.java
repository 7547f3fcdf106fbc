/*
 * Binds the views of a question-list row into the holder. bind finds each of twelve views by id in
 * the source, casts it to the type of the holder field it fills and assigns it, and unbind sets
 * all twelve fields back to null. Every lookup is required, so the row layout must contain each id
 * or binding fails.
 */
package com.sylevo.cp365.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class MyAskRecyclerViewAdapter$MyAskEntityViewHolder$$ViewBinder<T extends MyAskRecyclerViewAdapter.MyAskEntityViewHolder> implements ViewBinder<T> {
  /**
   * The cast uses the field's declared type, so askitemcontent_rl must be a RelativeLayout and
   * newanswertag an ImageView in the layout, or the cast fails. The quoted text names the field in
   * that error.
   */
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderdate, "field 'orderdate'");
    target.orderdate = finder.castView(view, R.id.orderdate, "field 'orderdate'");
    view = finder.findRequiredView(source, R.id.orderweek, "field 'orderweek'");
    target.orderweek = finder.castView(view, R.id.orderweek, "field 'orderweek'");
    view = finder.findRequiredView(source, R.id.orderinfo_item_ll_title, "field 'orderinfoItemLlTitle'");
    target.orderinfoItemLlTitle = finder.castView(view, R.id.orderinfo_item_ll_title, "field 'orderinfoItemLlTitle'");
    view = finder.findRequiredView(source, R.id.order_childitem_showtimerl, "field 'orderChilditemShowtimerl'");
    target.orderChilditemShowtimerl = finder.castView(view, R.id.order_childitem_showtimerl, "field 'orderChilditemShowtimerl'");
    view = finder.findRequiredView(source, R.id.askquestion_tv, "field 'askquestionTv'");
    target.askquestionTv = finder.castView(view, R.id.askquestion_tv, "field 'askquestionTv'");
    view = finder.findRequiredView(source, R.id.newanswer, "field 'newanswer'");
    target.newanswer = finder.castView(view, R.id.newanswer, "field 'newanswer'");
    view = finder.findRequiredView(source, R.id.department, "field 'department'");
    target.department = finder.castView(view, R.id.department, "field 'department'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.price_tv, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
    // Some field names differ from their ids: askitemcontent_rl fills item_rl and newanswertag
    // fills answerTag.
    view = finder.findRequiredView(source, R.id.askitemcontent_rl, "field 'item_rl'");
    target.item_rl = finder.castView(view, R.id.askitemcontent_rl, "field 'item_rl'");
    view = finder.findRequiredView(source, R.id.newanswertag, "field 'answerTag'");
    target.answerTag = finder.castView(view, R.id.newanswertag, "field 'answerTag'");
    view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
    target.itemLayout = finder.castView(view, R.id.item_layout, "field 'itemLayout'");
  }

  /**
   * Drops every view reference set in bind, so a holder must be bound again before its fields are
   * used.
   */
  @Override public void unbind(T target) {
    target.orderdate = null;
    target.orderweek = null;
    target.orderinfoItemLlTitle = null;
    target.orderChilditemShowtimerl = null;
    target.askquestionTv = null;
    target.newanswer = null;
    target.department = null;
    target.priceTv = null;
    target.timeTv = null;
    target.item_rl = null;
    target.answerTag = null;
    target.itemLayout = null;
  }
}
