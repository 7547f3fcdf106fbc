/*
 * Response callback that accepts every result by returning true, whatever the int value; it keeps
 * only its enclosing action.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.callback.IRespCallBack;

class SearchHospitalSortActivity$3$1 implements IRespCallBack {
    final SearchHospitalSortActivity$3 action;

    SearchHospitalSortActivity$3$1(SearchHospitalSortActivity$3 action) {
        this.action = action;
    }

    @Override
    public boolean onResult(int result) {
        return true;
    }
}
