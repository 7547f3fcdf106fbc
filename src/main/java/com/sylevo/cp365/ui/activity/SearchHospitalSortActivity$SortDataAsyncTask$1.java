/*
 * Sidebar listener installed by SortDataAsyncTask: touching a letter scrolls the sorted list to
 * the position the adapter reports for it, and a -1 position is ignored. The letter string must be
 * non-empty for charAt(0).
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.sortlistview.SideBar;

class SearchHospitalSortActivity$SortDataAsyncTask$1 implements SideBar.OnTouchingLetterChangedListener {
    final SearchHospitalSortActivity$SortDataAsyncTask task;

    SearchHospitalSortActivity$SortDataAsyncTask$1(SearchHospitalSortActivity$SortDataAsyncTask task) {
        this.task = task;
    }

    @Override
    public final void onTouchingLetterChanged(String s) {
        //该字母首次出现的位置
        int position = task.activity.sortAdapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            task.activity.hospitalListView.setSelection(position);
        }
    }
}
