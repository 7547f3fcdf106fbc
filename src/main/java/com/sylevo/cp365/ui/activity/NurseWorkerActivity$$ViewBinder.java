/*
 * Binds the activity's toolbar and its included recycler view by id after the base activity binder
 * runs, and sets both to null on unbind so the activity stops holding them.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class NurseWorkerActivity$$ViewBinder<T extends NurseWorkerActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Inherited fields are bound first; unbind likewise calls super before clearing these two.
        super.bind(finder, target, source);
        target.toolbarActionbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'"), R.id.toolbar_actionbar, "field 'toolbarActionbar'");
        target.mRecyclerview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyclerview'"), R.id.include_recyclerview, "field 'mRecyclerview'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.toolbarActionbar = null;
        target.mRecyclerview = null;
    }
}
