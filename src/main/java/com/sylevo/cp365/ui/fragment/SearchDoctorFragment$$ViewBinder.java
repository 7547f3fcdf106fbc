/*
 * Butter Knife binder that fills SearchDoctorFragment's view fields from its layout and wires up
 * the type label's click. bind lets the BaseFragment binder bind its fields first. Every lookup is
 * required, so a missing id fails binding with the quoted field text. unbind calls the superclass
 * and then clears the same fields.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class SearchDoctorFragment$$ViewBinder<T extends SearchDoctorFragment> extends BaseFragment$$ViewBinder<T> {
    @Override public void bind(Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.recyclerview_searchdoctor, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerview_searchdoctor, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.swiperefreshlayout_search, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swiperefreshlayout_search, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.searchdoctor_tv_type, "field 'tv_type' and method 'showDownLl'");
        target.tv_type = finder.castView(view, R.id.searchdoctor_tv_type, "field 'tv_type'");
        // The debouncing listener ignores a second click that comes before the first has been
        // handled, so a quick double tap calls showDownLl once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.showDownLl();
            }
        });
        view = finder.findRequiredView(source, R.id.searchdoctor_group_down, "field 'group'");
        target.group = finder.castView(view, R.id.searchdoctor_group_down, "field 'group'");
        view = finder.findRequiredView(source, R.id.searchdoctor_name, "field 'nameTv'");
        target.nameTv = finder.castView(view, R.id.searchdoctor_name, "field 'nameTv'");
    }

    /**
     * Must null every field that bind set, so the fragment keeps no references to views once it is
     * unbound.
     */
    @Override public void unbind(T target) {
        super.unbind(target);
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.tv_type = null;
        target.group = null;
        target.nameTv = null;
    }
}
