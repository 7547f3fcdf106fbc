/*
 * Binds the activity's RecyclerView field through ButterKnife and clears it on unbind, calling the
 * base activity's binder first so the inherited views are handled before this one.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class ChornicDiseaseVisicActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.ChornicDiseaseVisicActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the layout has no view with this id, so the activity layout and
    // this id must stay in sync.
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.include_recyclerview, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerView = null;
  }
}
