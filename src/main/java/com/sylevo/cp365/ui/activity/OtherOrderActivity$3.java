/*
 * onItemClick picks the tapped item by position and starts AppointmentMessageActivity with it.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.cp365.callback.MyClickListener;

/**
 * Opens the booking form for the tapped service item of the doctor this screen was opened for.
 */
class OtherOrderActivity$3 implements MyClickListener {
    final OtherOrderActivity activity;

    OtherOrderActivity$3(OtherOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes activity.serviceItems directly, so that list must hold the items in the
        // same order as they appear on screen.
        ServiceItemData.ServiceItem item = activity.serviceItems.get(position);
        Intent intent = new Intent(activity, AppointmentMessageActivity.class);
        // The role and service codes come from the activity, while the sub-code, title and h5 url
        // come from the item. The receiving activity has to read them under exactly these keys.
        intent.putExtra("role_code", activity.roleCode);
        intent.putExtra("service_code", activity.serviceCode);
        intent.putExtra("service_a_code", item.getCode());
        intent.putExtra("title", item.getName());
        intent.putExtra("h5_url", item.getH5_introduction());
        intent.putExtra("targetUserId", activity.doctorUserId);
        activity.startActivity(intent);
    }
}
