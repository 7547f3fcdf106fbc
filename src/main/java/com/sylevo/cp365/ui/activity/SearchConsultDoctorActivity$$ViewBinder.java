/*
 * Binds the doctor-matching screen's lists, headings, divider lines and commit button to the
 * activity's fields after the base binder has run, routes commit-button clicks to doSaveSubscribe,
 * and clears the same fields on unbind. bind must run before the activity reads any of these
 * fields, because until then they hold null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class SearchConsultDoctorActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.SearchConsultDoctorActivity>
        extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder,
                     final T target,
                     Object source) {
        // The base binder runs first so the fields it owns are set before this subclass binds its
        // own.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from
        // source, so a layout missing any of these ids stops binding here instead of leaving a
        // null field behind.
        view = finder.findRequiredView(source, R.id.matchdoctor_nearby_recyclerview, "field 'nearbyRecyclerView'");
        target.nearbyRecyclerView = finder.castView(view, R.id.matchdoctor_nearby_recyclerview, "field 'nearbyRecyclerView'");
        view = finder.findRequiredView(source, R.id.matchdoctor_collect_recyclerview, "field 'collectRecyclerView'");
        target.collectRecyclerView = finder.castView(view, R.id.matchdoctor_collect_recyclerview, "field 'collectRecyclerView'");
        view = finder.findRequiredView(source, R.id.collectdoctor_tv, "field 'tv_collectdoctor'");
        target.tv_collectdoctor = finder.castView(view, R.id.collectdoctor_tv, "field 'tv_collectdoctor'");
        view = finder.findRequiredView(source, R.id.nearbydoctor_tv, "field 'tv_nearbydoctor'");
        target.tv_nearbydoctor = finder.castView(view, R.id.nearbydoctor_tv, "field 'tv_nearbydoctor'");
        view = finder.findRequiredView(source, R.id.line_one, "field 'lineview_one'");
        // The two divider lines are declared as plain View fields, so the found view is assigned
        // without a cast.
        target.lineview_one = view;
        view = finder.findRequiredView(source, R.id.line_two, "field 'lineview_two'");
        target.lineview_two = view;
        view = finder.findRequiredView(source, R.id.commit_order_btn, "field 'commit_order_btn' and method 'doSaveSubscribe'");
        target.commit_order_btn = finder.castView(view, R.id.commit_order_btn, "field 'commit_order_btn'");
        // DebouncingOnClickListener drops rapid repeat clicks, which keeps a double tap from
        // sending the same order twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clicked) {
                target.doSaveSubscribe();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Each field set in bind is cleared here, so the activity stops holding references to
        // views from a torn-down layout.
        target.nearbyRecyclerView = null;
        target.collectRecyclerView = null;
        target.tv_collectdoctor = null;
        target.tv_nearbydoctor = null;
        target.lineview_one = null;
        target.lineview_two = null;
        target.commit_order_btn = null;
    }
}
