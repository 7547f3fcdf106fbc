/*
 * Error callback for loadData: it empties hospitals and sortedModels and hides every list, the
 * sidebar and its overlay.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.view.View;

import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;

class SearchHospitalSortActivity$6 extends ErrorAction {
    final SearchHospitalSortActivity activity;

    SearchHospitalSortActivity$6(SearchHospitalSortActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void handleError(Throwable throwable) {
        activity.dismissLoadingDialog();
        activity.hospitals.clear();
        activity.sortedModels.clear();
        activity.hospitalListView.setVisibility(View.GONE);
        activity.sideBar.setVisibility(View.GONE);
        activity.dialogText.setVisibility(View.GONE);
        activity.historyListView.setVisibility(View.GONE);
        activity.contentListView.setVisibility(View.GONE);
        // sortAdapter is set only in SortDataAsyncTask.onPostExecute, so the refresh and the alert
        // happen only when an earlier load finished sorting. A first load that fails leaves the
        // screen with every list hidden.
        if (activity.sortAdapter != null) {
            activity.sortAdapter.notifyDataSetChanged();
            new AlarmDialog(activity, 2, new SearchHospitalSortActivity$6$1(this), "提示", "挂号三甲医院信息不存在").show();
        }
    }

    @Override
    public void call(Object o) {
        handleError((Throwable) o);
    }
}
