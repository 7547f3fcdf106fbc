/*
 * Scroll listener on the search results that hides the soft keyboard once the user starts dragging
 * the list.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

/**
 * Scrolling the search results closes the keyboard.
 */
class SearchHospitalSortActivity$8 implements AbsListView.OnScrollListener {
    final SearchHospitalSortActivity activity;

    SearchHospitalSortActivity$8(SearchHospitalSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only the start of a finger drag hides the keyboard; fling and idle states leave it
        // alone.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Left empty; scroll position changes need no handling, but the interface requires the method.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
