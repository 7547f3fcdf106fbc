/*
 * Connects a ChooseDoctorListActivity to its layout: the list and the search field go into its
 * fields, and the confirm view calls confirm(). bind runs the base binder first, and unbind clears
 * the two fields after the base unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class ChooseDoctorListActivity$$ViewBinder<T extends ChooseDoctorListActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws when the id is absent from the layout, naming the quoted field
        // in its message, instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.include_recyclerview, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.doctor_search_et, "field 'et_doctor_search'");
        target.et_doctor_search = finder.castView(view, R.id.doctor_search_et, "field 'et_doctor_search'");
        view = finder.findRequiredView(source, R.id.search_doctor_confirm_tv, "method 'confirm'");
        // The debouncing listener drops rapid repeat taps, so confirm() is not run twice for one
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.confirm();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        target.mRecyclerView = null;
        target.et_doctor_search = null;
    }
}
