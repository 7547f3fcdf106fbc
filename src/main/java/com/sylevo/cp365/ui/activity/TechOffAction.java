/*
 * Handles the department-list answer for ChooseTechOffActivity, filling the activity's shared list
 * and refreshing its adapter.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.TechOffZxwzData;

import rx.functions.Action1;

/**
 * Fills the list from getDepartmentListForSmyz (type "1") or, through TechOffAllAction, ForZxwz.
 */
class TechOffAction implements Action1<TechOffZxwzData> {
    final ChooseTechOffActivity activity;

    TechOffAction(ChooseTechOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(TechOffZxwzData data) {
        // Comparing from the constant side keeps a null code from throwing; a failed answer only
        // toasts and leaves the previous list on screen.
        if ("0000".equals(data.getCode())) {
            // Clearing first makes each answer replace the list instead of appending to it, and
            // the adapter is told afterwards because it reads techOffList.
            activity.techOffList.clear();
            activity.techOffList.addAll(data.getData());
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.showToast(data.getMessage());
        }
    }
}
