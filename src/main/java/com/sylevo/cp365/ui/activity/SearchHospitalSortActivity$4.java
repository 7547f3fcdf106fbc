/*
 * Error callback for the keyword search: it clears hospitals, refreshes any existing result
 * adapter and shows the same alert as a failed response code. call passes the received object to
 * handleError as a Throwable.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;

class SearchHospitalSortActivity$4 extends ErrorAction {
    final SearchHospitalSortActivity activity;

    SearchHospitalSortActivity$4(SearchHospitalSortActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void handleError(Throwable throwable) {
        activity.dismissProgressDialog();
        activity.hospitals.clear();
        if (activity.contentAdapter != null) activity.contentAdapter.notifyDataSetChanged();
        new AlarmDialog(activity, 2, new SearchHospitalSortActivity$4$1(this), "提示", "挂号三甲医院信息不存在").show();
    }

    @Override
    public void call(Object o) {
        handleError((Throwable) o);
    }
}
