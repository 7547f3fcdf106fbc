/*
 * Callbacks from the history list adapter. onHistoryClick drops the keyword from the shown list
 * and from stored history, saves, then reloads the adapter from storage. onHistoryDelete instead
 * puts the keyword into the search box.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.adapter.SearchHistoryAdapter;

import java.util.ArrayList;

class SearchHospitalSortActivity$10 implements SearchHistoryAdapter.HistoryCallback {
    final SearchHospitalSortActivity activity;

    SearchHospitalSortActivity$10(SearchHospitalSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHistoryClick(String keyword) {
        activity.historyAdapter.getHistory().remove(keyword);
        ArrayList<String> history = activity.loadHistory();
        history.remove(keyword);
        // saveHistory reverses this list in place before joining it, so the list is not used again
        // after this call.
        SearchHospitalSortActivity.persistHistory(activity, history);
        activity.historyAdapter.setHistory(activity.loadHistory());
        activity.historyAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onHistoryDelete(String keyword) {
        activity.searchEdit.setText("");
        activity.searchEdit.append(keyword);
    }
}
