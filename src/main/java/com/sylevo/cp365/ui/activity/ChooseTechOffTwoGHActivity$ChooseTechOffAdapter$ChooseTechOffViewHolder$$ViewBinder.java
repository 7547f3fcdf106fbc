/*
 * Binds one list row's name text and selection icon by id for its view holder, and sets both
 * fields back to null on unbind. If either id is missing, binding fails with a message that names
 * the field.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class ChooseTechOffTwoGHActivity$ChooseTechOffAdapter$ChooseTechOffViewHolder$$ViewBinder<T extends ChooseTechOffTwoGHActivity$ChooseTechOffAdapter$ChooseTechOffViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {

    // There is no parent binder here, unlike the activity binder, so only these two fields are
    // set.
    View view;
    view = finder.findRequiredView(source, R.id.choosetechoff_item_tv_name, "field 'tv_item_name'");
    target.tv_item_name = finder.castView(view, R.id.choosetechoff_item_tv_name, "field 'tv_item_name'");
    view = finder.findRequiredView(source, R.id.choosetechoff_item_img, "field 'img_item_select'");
    target.img_item_select = finder.castView(view, R.id.choosetechoff_item_img, "field 'img_item_select'");
  }

  @Override
  public void unbind(T target) {

    target.tv_item_name = null;
    target.img_item_select = null;
  }
}
