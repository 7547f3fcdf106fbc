/*
 * Click handler for rows of the service list: it reads the tapped page item's code, picks the
 * screen to open for it and passes the item as an extra. It also passes the activity's doctor user
 * id and title code. Codes "000" to "003" each map to one activity.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.callback.MyClickListener;

import java.util.List;

class ServiceSearchListActivity$3$1 implements MyClickListener {
    final ServiceSearchListActivity$3 listCallback;
    final List pageItems;

    ServiceSearchListActivity$3$1(ServiceSearchListActivity$3 listCallback, List pageItems) {
        this.listCallback = listCallback;
        this.pageItems = pageItems;
    }

    @Override
    public final void onItemClick(View view, int position) {
        // Empty or null lists are skipped. The position comes from the row holder, so it indexes
        // the same items list the adapter renders.
        if(null != this.pageItems && this.pageItems.size() > 0) {
            Intent intent;
            if(((HomePageListData.PageItem)this.pageItems.get(position)).getCode().equals("000")) {
                intent = new Intent(this.listCallback.activity, RegisterWithDiagnosisActivity.class);
                intent.putExtra("item", (HomePageListData.PageItem)this.pageItems.get(position));
            } else if(((HomePageListData.PageItem)this.pageItems.get(position)).getCode().equals("001")) {
                intent = new Intent(this.listCallback.activity, ChineseMedicineTherapyActivity.class);
                intent.putExtra("item", (HomePageListData.PageItem)this.pageItems.get(position));
            } else if(((HomePageListData.PageItem)this.pageItems.get(position)).getCode().equals("002")) {
                intent = new Intent(this.listCallback.activity, InjectionInfusionActivity.class);
                intent.putExtra("item", (HomePageListData.PageItem)this.pageItems.get(position));
            } else if(((HomePageListData.PageItem)this.pageItems.get(position)).getCode().equals("003")) {
                intent = new Intent(this.listCallback.activity, ChornicDiseaseVisicActivity.class);
                intent.putExtra("item", (HomePageListData.PageItem)this.pageItems.get(position));
                intent.putExtra("title_code", this.listCallback.activity.titleCode);
            } else {
                // Any code other than the four handled ones leaves intent null, so the tap opens
                // nothing.
                intent = null;
            }

            if(null != intent) {
                // These extras are added after the branch, so every screen that is launched
                // receives both the doctor user id and the title code.
                intent.putExtra("doctor_userid", this.listCallback.activity.doctorUserId);
                intent.putExtra("title_code", this.listCallback.activity.titleCode);
                this.listCallback.activity.startActivity(intent);
            }

        }
    }
}
