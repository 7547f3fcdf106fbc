/*
 * Click handler for the search results that returns the tapped hospital to the caller and closes
 * the screen.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.sylevo.cp365.caibodata.HospitalGHSjData;

/**
 * Returns the tapped search result with the same keys as the sorted list's click.
 */
class SearchHospitalSortActivity$7 implements AdapterView.OnItemClickListener {
    final SearchHospitalSortActivity activity;

    SearchHospitalSortActivity$7(SearchHospitalSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes activity.hospitals directly, so that list must hold the same
        // entries, in the same order, as the rows on screen.
        HospitalGHSjData.DataEntity hospital = activity.hospitals.get(position);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft keyboard is hidden before the screen finishes, so it does not stay open over
        // the screen shown next.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        Intent intent = new Intent();
        intent.putExtra("hospitalName", hospital.getName());
        // The "hospital" key carries the hospital id, while the name goes under "hospitalName".
        intent.putExtra("hospital", hospital.getHospitalId());
        intent.putExtra("cityCode", hospital.getCityCode());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
