/*
 * Debounced click listener holding the binder and the activity; each click that gets past the
 * double-tap guard calls chooseCity on the activity.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchHospitalSortActivity$$ViewBinder$1 extends DebouncingOnClickListener {
    final SearchHospitalSortActivity$$ViewBinder binder;
    final SearchHospitalSortActivity activity;

    SearchHospitalSortActivity$$ViewBinder$1(SearchHospitalSortActivity$$ViewBinder binder, SearchHospitalSortActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.chooseCity();
    }
}
