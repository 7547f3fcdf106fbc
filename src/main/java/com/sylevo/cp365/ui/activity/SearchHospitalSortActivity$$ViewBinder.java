/*
 * Binds a click listener to the activity's city-picker layout after the base binder's own
 * bindings. The description string names chooseCity, the @OnClick method for that id, and
 * findRequiredView uses it when the view is missing.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class SearchHospitalSortActivity$$ViewBinder<T extends SearchHospitalSortActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = (View) finder.findRequiredView(source, R.id.searchhos_city_ll, "method 'chooseCity'");
        view.setOnClickListener(new SearchHospitalSortActivity$$ViewBinder$1(this, target));
    }

    @Override public void unbind(T target) {
        super.unbind(target);

    }
}
