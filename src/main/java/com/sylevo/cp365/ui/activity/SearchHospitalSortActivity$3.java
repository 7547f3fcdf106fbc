/*
 * Success callback for a keyword search started by searchHospitals. A response code of "0000" with
 * at least one hospital fills hospitals and puts a fresh SearchContentAdapter on the result list;
 * any other code shows an alert dialog.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import com.sylevo.cp365.adapter.SearchContentAdapter;
import com.sylevo.cp365.caibodata.HospitalGHSjData;
import com.sylevo.cp365.dialog.AlarmDialog;

import rx.functions.Action1;

class SearchHospitalSortActivity$3 implements Action1 {
    final SearchHospitalSortActivity activity;

    SearchHospitalSortActivity$3(SearchHospitalSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        HospitalGHSjData hospitalData = (HospitalGHSjData) o;
        activity.dismissProgressDialog();
        // hospitals now holds search results. The sorted list's item click searches the sort
        // task's own copy instead.
        activity.hospitals.clear();
        if ("0000".equals(hospitalData.getCode())) {
            // With "0000" but no data, no adapter is built; an adapter left from an earlier search
            // is only notified, after hospitals has been cleared above.
            if (hospitalData.getData().size() > 0) {
                activity.contentListView.setVisibility(View.VISIBLE);
                activity.hospitals.addAll(hospitalData.getData());
                activity.contentAdapter = new SearchContentAdapter(activity, activity.hospitals);
                activity.contentListView.setAdapter(activity.contentAdapter);
            }
            if (activity.contentAdapter != null) {
                activity.contentAdapter.notifyDataSetChanged();
            }
        } else {
            activity.dismissProgressDialog();
            new AlarmDialog(activity, 2, new SearchHospitalSortActivity$3$1(this), "提示", "挂号三甲医院信息不存在").show();
        }
    }
}
