/*
 * Links the view fields of an order-row holder to the views inside one inflated row, and clears
 * those links again. ButterKnife.bind in the holder's constructor reaches bind, with the holder as
 * target and the row view as source. Each field is looked up by its R.id and cast to the field's
 * declared type. unbind sets the same seventeen fields back to null, and they stay null until bind
 * runs again.
 */
package com.sylevo.cp365.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

/**
 * Binder definition for {@link com.sylevo.cp365.adapter.MyOrderRecyclerViewAdapter$MyOrderEntityViewHolder}.
 */
public class MyOrderRecyclerViewAdapter$MyOrderEntityViewHolder$$ViewBinder<T extends MyOrderRecyclerViewAdapter$MyOrderEntityViewHolder> implements ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout that lacks any of these ids fails at
   * bind time with an error that names the field from the quoted description, instead of leaving
   * the field null. castView then checks the view against the field type and uses the same
   * description if the check fails.
   */
  @Override 
  public void bind(Finder finder, final T target, Object source) {
    target.orderdate = finder.castView((View) finder.findRequiredView(source, R.id.orderdate, "field 'orderdate'"), R.id.orderdate, "field 'orderdate'");
    target.orderweek = finder.castView((View) finder.findRequiredView(source, R.id.orderweek, "field 'orderweek'"), R.id.orderweek, "field 'orderweek'");
    target.orderinfoItemLlTitle = finder.castView((View) finder.findRequiredView(source, R.id.orderinfo_item_ll_title, "field 'orderinfoItemLlTitle'"), R.id.orderinfo_item_ll_title, "field 'orderinfoItemLlTitle'");
    target.orderChilditemShowtimerl = finder.castView((View) finder.findRequiredView(source, R.id.order_childitem_showtimerl, "field 'orderChilditemShowtimerl'"), R.id.order_childitem_showtimerl, "field 'orderChilditemShowtimerl'");
    target.ordernameTv = finder.castView((View) finder.findRequiredView(source, R.id.ordername_tv, "field 'ordernameTv'"), R.id.ordername_tv, "field 'ordernameTv'");
    target.orderstatustopTv = finder.castView((View) finder.findRequiredView(source, R.id.orderstatustop_tv, "field 'orderstatustopTv'"), R.id.orderstatustop_tv, "field 'orderstatustopTv'");
    target.priceTv = finder.castView((View) finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'"), R.id.price_tv, "field 'priceTv'");
    target.itemdataTv = finder.castView((View) finder.findRequiredView(source, R.id.itemdata_tv, "field 'itemdataTv'"), R.id.itemdata_tv, "field 'itemdataTv'");
    target.orderstatusbottomTv = finder.castView((View) finder.findRequiredView(source, R.id.orderstatusbottom_tv, "field 'orderstatusbottomTv'"), R.id.orderstatusbottom_tv, "field 'orderstatusbottomTv'");
    target.doctorinfoTv = finder.castView((View) finder.findRequiredView(source, R.id.doctorinfo_tv, "field 'doctorinfoTv'"), R.id.doctorinfo_tv, "field 'doctorinfoTv'");
    // Field names and id names differ on this lookup and on the last two: orderContent_ll comes
    // from R.id.ordercontent, tv_ordernum from R.id.item_ordernum, and iv_toubao from
    // R.id.order_toubao_iv.
    target.orderContent_ll = finder.castView((View) finder.findRequiredView(source, R.id.ordercontent, "field 'orderContent_ll'"), R.id.ordercontent, "field 'orderContent_ll'");
    target.bottomLayout = finder.castView((View) finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'"), R.id.bottom_layout, "field 'bottomLayout'");
    target.tv_remakeappoint = finder.castView((View) finder.findRequiredView(source, R.id.tv_remakeappoint, "field 'tv_remakeappoint'"), R.id.tv_remakeappoint, "field 'tv_remakeappoint'");
    target.id_leftprice = finder.castView((View) finder.findRequiredView(source, R.id.id_leftprice, "field 'id_leftprice'"), R.id.id_leftprice, "field 'id_leftprice'");
    target.tv_baojia = finder.castView((View) finder.findRequiredView(source, R.id.tv_baojia, "field 'tv_baojia'"), R.id.tv_baojia, "field 'tv_baojia'");
    target.tv_ordernum = finder.castView((View) finder.findRequiredView(source, R.id.item_ordernum, "field 'tv_ordernum'"), R.id.item_ordernum, "field 'tv_ordernum'");
    target.iv_toubao = finder.castView((View) finder.findRequiredView(source, R.id.order_toubao_iv, "field 'iv_toubao'"), R.id.order_toubao_iv, "field 'iv_toubao'");
  }

  /**
   * Only the holder's references are dropped and the views themselves are left alone. The adapter
   * must not bind this holder again before bind runs, because onBindViewHolder dereferences these
   * fields.
   */
  @Override public void unbind(T target) {
    target.orderdate = null;
    target.orderweek = null;
    target.orderinfoItemLlTitle = null;
    target.orderChilditemShowtimerl = null;
    target.ordernameTv = null;
    target.orderstatustopTv = null;
    target.priceTv = null;
    target.itemdataTv = null;
    target.orderstatusbottomTv = null;
    target.doctorinfoTv = null;
    target.orderContent_ll = null;
    target.bottomLayout = null;
    target.tv_remakeappoint = null;
    target.id_leftprice = null;
    target.tv_baojia = null;
    target.tv_ordernum = null;
    target.iv_toubao = null;
  }
}
