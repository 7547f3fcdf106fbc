/*
 * When the search box gains focus, this listener hides the sorted hospital list, the letter
 * sidebar and its overlay text, and shows the search history list; losing focus changes nothing.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

class SearchHospitalSortActivity$1 implements View.OnFocusChangeListener {
    final SearchHospitalSortActivity activity;

    SearchHospitalSortActivity$1(SearchHospitalSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.hospitalListView.setVisibility(View.GONE);
            activity.sideBar.setVisibility(View.GONE);
            activity.dialogText.setVisibility(View.GONE);
            activity.historyListView.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        }
    }
}
