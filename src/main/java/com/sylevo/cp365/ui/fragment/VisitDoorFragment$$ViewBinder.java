/*
 * Binds and releases the fragment's service-type list view for ButterKnife. After the base binder
 * runs, bind looks up the required view by id and casts it into the target's field, and unbind
 * clears that field.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class VisitDoorFragment$$ViewBinder<T extends VisitDoorFragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.visit_door_rv_servicetype, "field 'rvServiceType'");
    target.rvServiceType = finder.castView(view, R.id.visit_door_rv_servicetype, "field 'rvServiceType'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.rvServiceType = null;
  }
}
