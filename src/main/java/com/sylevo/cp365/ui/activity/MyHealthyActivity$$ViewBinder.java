/*
 * Binds a MyHealthyActivity's toolbar, two count labels and detail list to its fields, and clears
 * them again. bind first lets the base activity binder set its own fields, then looks up each id
 * as a required view in source and casts it to the field's declared type; unbind runs the base
 * unbind and nulls the same four fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class MyHealthyActivity$$ViewBinder<T extends MyHealthyActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // A required lookup fails binding when the id is absent, and the quoted string names the field
    // in that failure.
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    target.toolbarActionbar = finder.castView(view, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    view = finder.findRequiredView(source, R.id.getlovenum, "field 'getlovenum'");
    target.getlovenum = finder.castView(view, R.id.getlovenum, "field 'getlovenum'");
    view = finder.findRequiredView(source, R.id.exchangenum, "field 'exchangenum'");
    target.exchangenum = finder.castView(view, R.id.exchangenum, "field 'exchangenum'");
    view = finder.findRequiredView(source, R.id.mylovedetail_list, "field 'mylovedetailList'");
    target.mylovedetailList = finder.castView(view, R.id.mylovedetail_list, "field 'mylovedetailList'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.toolbarActionbar = null;
    target.getlovenum = null;
    target.exchangenum = null;
    target.mylovedetailList = null;
  }
}
