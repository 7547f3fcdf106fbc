/*
 * Responds to a tap on a service row by opening the login screen for a user whose status is "-1",
 * or else the appointment screen, passing the row's code, name and introduction link plus the
 * activity's role, doctor and title values.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.cp365.callback.MyClickListener;

class ChornicDiseaseVisicActivity$6 implements MyClickListener {
    final ChornicDiseaseVisicActivity activity;

    ChornicDiseaseVisicActivity$6(ChornicDiseaseVisicActivity activity) {
      this.activity = activity;
    }

  public final void onItemClick(View view, int position) {
      Intent intent;
      // position indexes the activity's services list, the same list the adapter renders.
      ServiceItemData.ServiceItem item = this.activity.services.get(position);
      // The activity sets userStatus to "-1" when no account is signed in, so a guest goes to
      // login and no appointment intent is built.
      if (this.activity.userStatus.equals("-1")) {
          intent = new Intent(this.activity, LoginActivity.class);
          this.activity.startActivity(intent);
        return;
      }
      intent = new Intent(this.activity, AppointmentMessageActivity.class);
      intent.putExtra("role_code", this.activity.roleCode);
      // When a service code is known, from the page item or the extras, the row code is sent as
      // service_a_code. Otherwise the row code becomes service_code and service_a_code is empty.
      // Example: serviceCode "002" and row code "003" give service_code "002" and service_a_code
      // "003".
      if ((this.activity.pageItem != null) && (!TextUtils.isEmpty(this.activity.pageItem.getService_code()))) {
          intent.putExtra("service_code", this.activity.serviceCode);
          intent.putExtra("service_a_code", item.getCode());
      }else if(!TextUtils.isEmpty(this.activity.serviceCode)){
          intent.putExtra("service_code", this.activity.serviceCode);
          intent.putExtra("service_a_code", item.getCode());
      }else{
          intent.putExtra("service_code", item.getCode());
          intent.putExtra("service_a_code", "");
      }

      intent.putExtra("role_name", this.activity.roleName);
      intent.putExtra("title", this.activity.services.get(position).getName());
      intent.putExtra("h5_url", item.getH5_introduction());
      intent.putExtra("targetUserId", this.activity.doctorUserId);
      intent.putExtra("professionCode", this.activity.titleCode);
      this.activity.startActivity(intent);
    }
}
