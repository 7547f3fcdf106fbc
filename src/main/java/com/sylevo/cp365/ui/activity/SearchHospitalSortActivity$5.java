/*
 * Success callback for loadData, which fetches the hospital list for a city. It first resets the
 * shared lists and shows only the sorted list. On code "0000" with data, it copies the hospitals
 * in and starts SortDataAsyncTask to build the pinyin-sorted adapter off the main thread; any
 * other code shows an alert and hides the letter sidebar.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import com.sylevo.cp365.caibodata.HospitalGHSjData;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.util.LogUtils;

import rx.functions.Action1;

class SearchHospitalSortActivity$5 implements Action1 {
    final SearchHospitalSortActivity activity;

    SearchHospitalSortActivity$5(SearchHospitalSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        HospitalGHSjData hospitalData = (HospitalGHSjData) o;
        activity.dismissLoadingDialog();
        activity.hospitals.clear();
        activity.sortedModels.clear();
        activity.historyListView.setVisibility(View.GONE);
        activity.contentListView.setVisibility(View.GONE);
        activity.dialogText.setVisibility(View.GONE);
        activity.hospitalListView.setVisibility(View.VISIBLE);
        if ("0000".equals(hospitalData.getCode())) {
            if (hospitalData.getData().size() > 0) {
                activity.hospitals.addAll(hospitalData.getData());
                // Paired with the getData-1 log in loadData, the two timestamps give the time from
                // request to response.
                LogUtils.log("TAG", "-----getData-2------" + System.currentTimeMillis() + "");
                activity.sortTask = new SearchHospitalSortActivity$SortDataAsyncTask(activity, activity, activity.hospitals);
                activity.sortTask.execute();
                activity.sideBar.setVisibility(View.VISIBLE);
            }
        } else {
            activity.dismissLoadingDialog();
            new AlarmDialog(activity, 2, new SearchHospitalSortActivity$5$1(this), "提示", "挂号三甲医院信息不存在").show();
            activity.sideBar.setVisibility(View.GONE);
        }
    }
}
