/*
 * Fills the activity's recycler view field from the inflated layout when bound and clears it when
 * unbound, letting the base activity binder handle its own fields first.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class NurseServiceRecordActivity$$ViewBinder<T extends NurseServiceRecordActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.accompanying_recyclerview, "field 'mRecyclerView'"), R.id.accompanying_recyclerview, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Clearing the field means the unbound activity no longer holds the view.
        target.mRecyclerView = null;
    }
}
