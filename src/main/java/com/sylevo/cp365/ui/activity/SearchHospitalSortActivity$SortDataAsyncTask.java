/*
 * Builds the pinyin-sorted hospital list in the background and installs it on the main thread.
 * doInBackground calls buildSortModels on the task's copy of the hospitals. onPostExecute stores
 * the result in sortedModels, makes the SortAdapter, shows the sorted list and sidebar, rebuilds
 * the history adapter, and attaches the letter and item-click listeners. Each loadData success
 * starts a new task, which reassigns these activity fields.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.sylevo.cp365.adapter.SearchHistoryAdapter;
import com.sylevo.cp365.caibodata.HospitalGHSjData;
import com.sylevo.cp365.sortlistview.SortAdapter;
import com.sylevo.cp365.sortlistview.SortModel;

import java.util.ArrayList;
import java.util.List;

class SearchHospitalSortActivity$SortDataAsyncTask extends AsyncTask {
    final SearchHospitalSortActivity activity;
    private Context context;

    ArrayList<HospitalGHSjData.DataEntity> hospitals;

    SearchHospitalSortActivity$SortDataAsyncTask(SearchHospitalSortActivity activity, Context context, ArrayList hospitals) {
        super();
        this.activity = activity;
        this.context = context;
        // Keeps its own copy of the list it was given, so changes to activity.hospitals
        // during the task are not seen.
        this.hospitals = hospitals == null ? null : new ArrayList<HospitalGHSjData.DataEntity>(hospitals);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return SearchHospitalSortActivity.buildSortModels(activity, hospitals);
    }

    @Override
    protected void onPostExecute(Object result) {
        List<SortModel> SourceDateList = (List<SortModel>) result;
        activity.dismissLoadingDialog();
        activity.sortedModels = SourceDateList;
        activity.sortAdapter = new SortAdapter(activity, SourceDateList);
        activity.hospitalListView.setAdapter(activity.sortAdapter);
        activity.hospitalListView.setVisibility(View.VISIBLE);
        activity.sideBar.setVisibility(View.VISIBLE);
        activity.historyListView.setVisibility(View.GONE);
        activity.contentListView.setVisibility(View.GONE);
        // The history adapter is built here as well as in searchHospitals, so the history list has
        // an adapter before any search is made.
        activity.historyAdapter = new SearchHistoryAdapter(activity.loadHistory());
        activity.historyAdapter.setCallback(activity.historyCallback);
        activity.historyListView.setAdapter(activity.historyAdapter);
        activity.sideBar.setOnTouchingLetterChangedListener(new SearchHospitalSortActivity$SortDataAsyncTask$1(this));
        activity.hospitalListView.setOnItemClickListener(new SearchHospitalSortActivity$SortDataAsyncTask$2(this));
        activity.sortAdapter.notifyDataSetChanged();
    }
}
