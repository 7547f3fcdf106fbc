/*
 * Response callback that always returns true, whatever result arrives; apart from that it only
 * holds its enclosing action.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.callback.IRespCallBack;

class SearchHospitalSortActivity$6$1 implements IRespCallBack {
    final SearchHospitalSortActivity$6 action;

    SearchHospitalSortActivity$6$1(SearchHospitalSortActivity$6 action) {
        this.action = action;
    }

    @Override
    public boolean onResult(int result) {
        return true;
    }
}
