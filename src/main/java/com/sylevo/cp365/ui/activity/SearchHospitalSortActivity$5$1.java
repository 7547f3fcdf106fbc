/*
 * Response callback that answers every result with true, no matter the int passed in; its one
 * field is the enclosing action.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.callback.IRespCallBack;

class SearchHospitalSortActivity$5$1 implements IRespCallBack {
    final SearchHospitalSortActivity$5 action;

    SearchHospitalSortActivity$5$1(SearchHospitalSortActivity$5 action) {
        this.action = action;
    }

    @Override
    public boolean onResult(int result) {
        return true;
    }
}
