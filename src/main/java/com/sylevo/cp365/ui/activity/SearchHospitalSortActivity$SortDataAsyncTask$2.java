/*
 * Item click handler for the sorted hospital list. It reads the clicked row's name, hides the soft
 * keyboard and looks the name up in the task's copy of the hospitals. It then returns name,
 * hospital id and city code to the caller with RESULT_OK and finishes.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

class SearchHospitalSortActivity$SortDataAsyncTask$2 implements AdapterView.OnItemClickListener {
    final SearchHospitalSortActivity$SortDataAsyncTask task;

    SearchHospitalSortActivity$SortDataAsyncTask$2(SearchHospitalSortActivity$SortDataAsyncTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This assumes each row is a LinearLayout whose second child is the TextView holding the
        // hospital name; any other row layout fails these casts.
        TextView tv = (TextView) ((LinearLayout) view).getChildAt(1);
        InputMethodManager imm = (InputMethodManager) task.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = task.activity.getCurrentFocus();
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        String selectedHospitalId = "";
        String cityCode = "";
        // The loop does not stop at a match, so if two hospitals share a name, the last one's id
        // and city code win. With no match, both extras stay empty strings.
        for (int j = 0; j < task.hospitals.size(); j++) {
            if (tv.getText().toString().equals(task.hospitals.get(j).getName())) {
                selectedHospitalId = task.hospitals.get(j).getHospitalId();
                cityCode = task.hospitals.get(j).getCityCode();
            }

        }
        Intent intent = new Intent();
        intent.putExtra("hospitalName", tv.getText().toString());
        intent.putExtra("hospital", selectedHospitalId);
        intent.putExtra("cityCode", cityCode);
        task.activity.setResult(Activity.RESULT_OK, intent);
        task.activity.finish();
    }
}
