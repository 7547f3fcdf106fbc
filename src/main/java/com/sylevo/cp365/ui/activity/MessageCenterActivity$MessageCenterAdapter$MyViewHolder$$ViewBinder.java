/*
 * Finds the seven views of one message row inside that row's root view and stores them on the
 * holder, then nulls the same seven fields on unbind. Unlike the activity binder, it has no parent
 * binder to call. Every lookup is required, so the row layout must hold each id, and castView
 * checks that the view it finds fits its field's type.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class MessageCenterActivity$MessageCenterAdapter$MyViewHolder$$ViewBinder<T extends MessageCenterActivity.MessageCenterAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_item_type, "field 'mitemType'");
    target.mitemType = finder.castView(view, R.id.message_item_type, "field 'mitemType'");
    view = finder.findRequiredView(source, R.id.message_item_time, "field 'mitemTime'");
    target.mitemTime = finder.castView(view, R.id.message_item_time, "field 'mitemTime'");
    view = finder.findRequiredView(source, R.id.message_item_content, "field 'mitemContent'");
    target.mitemContent = finder.castView(view, R.id.message_item_content, "field 'mitemContent'");
    view = finder.findRequiredView(source, R.id.reddot, "field 'redDot'");
    target.redDot = finder.castView(view, R.id.reddot, "field 'redDot'");
    // The delete text view is stored under the name btn_delete; the adapter hides or shows it for
    // each row.
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'btn_delete'");
    target.btn_delete = finder.castView(view, R.id.tv_delete, "field 'btn_delete'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layout_content'");
    target.layout_content = finder.castView(view, R.id.layout_content, "field 'layout_content'");
    view = finder.findRequiredView(source, R.id.id_message_img, "field 'img_type'");
    target.img_type = finder.castView(view, R.id.id_message_img, "field 'img_type'");
  }

  /**
   * This only drops the holder's view references; the holder has to be bound again before it is
   * used.
   */
  @Override public void unbind(T target) {
    target.mitemType = null;
    target.mitemTime = null;
    target.mitemContent = null;
    target.redDot = null;
    target.btn_delete = null;
    target.layout_content = null;
    target.img_type = null;
  }
}
