/*
 * Switches between the sorted list and the history list as the search text changes. Empty text
 * brings back the sorted list and sidebar, any text shows history, and every change hides the
 * search results.
 */
package com.sylevo.cp365.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.sylevo.cp365.util.StringUtil;

/**
 * Registered on the search box by the first searchHospitals call.
 */
class SearchHospitalSortActivity$9 implements TextWatcher {
    final SearchHospitalSortActivity activity;

    SearchHospitalSortActivity$9(SearchHospitalSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // This also runs for changes made in code, such as setText("") in onActivityResult and the
        // clear-and-append in the history callback, so those calls also change which list is
        // visible.
        activity.contentListView.setVisibility(View.GONE);

        //输入框为空时隐藏历史记录，否则显示历史记录
        if (StringUtil.isEmpty((Object) activity.searchEdit.getText().toString())) {
            activity.historyListView.setVisibility(View.GONE);
            activity.hospitalListView.setVisibility(View.VISIBLE);
            activity.sideBar.setVisibility(View.VISIBLE);
        } else {
            activity.hospitalListView.setVisibility(View.GONE);
            activity.sideBar.setVisibility(View.GONE);
            activity.dialogText.setVisibility(View.GONE);
            activity.historyListView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Required by TextWatcher; nothing is done before or after the change.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
