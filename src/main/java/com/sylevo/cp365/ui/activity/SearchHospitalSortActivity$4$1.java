/*
 * Response callback that returns true for any result it is given, ignoring the value; it only
 * stores its enclosing action.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.callback.IRespCallBack;

class SearchHospitalSortActivity$4$1 implements IRespCallBack {
    final SearchHospitalSortActivity$4 action;

    SearchHospitalSortActivity$4$1(SearchHospitalSortActivity$4 action) {
        this.action = action;
    }

    @Override
    public boolean onResult(int result) {
        return true;
    }
}
