/*
 * Binds the activity's department list, sub-department panel and scroll view from the layout,
 * after the base binder has run. On unbind it sets those three fields back to null.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.sylevo.cp365.customview.MySecondTechOffTwoGHLinearLayout;
import com.sylevo.o2o.mingyi_guahao.demander.R;

public class ChooseTechOffTwoGHActivity$$ViewBinder<T extends ChooseTechOffTwoGHActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so fields declared in the base activity are bound before these
    // three.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws at bind time if the layout lacks this id, so a missing view shows up
    // at once rather than as a later null.
    view = finder.findRequiredView(source, R.id.choosetechoff_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.choosetechoff_recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.choosetechoff_mylinear, "field 'linear_mylinear'");
    target.linear_mylinear = finder.castView(view, R.id.choosetechoff_mylinear, "field 'linear_mylinear'");
    view = finder.findRequiredView(source, R.id.choosetechoff_scrollview, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.choosetechoff_scrollview, "field 'mScrollView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerView = null;
    target.linear_mylinear = null;
    target.mScrollView = null;
  }
}
