/*
 * Puts the choosetechoff list view into the activity's mRecyclerView after the base binder has
 * bound its own views, and sets it back to null on unbind so the view is no longer held.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class ChooseTechOffActivity$$ViewBinder<T extends ChooseTechOffActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.choosetechoff_recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.choosetechoff_recyclerview, "field 'mRecyclerView'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        target.mRecyclerView = null;
    }
}
