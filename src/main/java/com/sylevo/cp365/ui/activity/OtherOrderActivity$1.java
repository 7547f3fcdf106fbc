/*
 * Handles a successful service-item response by hiding the progress dialog, appending the returned
 * items to the activity's list and telling the adapter to redraw.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.ServiceItemData;

import java.util.List;

import rx.functions.Action1;

class OtherOrderActivity$1 implements Action1<ServiceItemData> {
   final OtherOrderActivity activity;
   OtherOrderActivity$1(final OtherOrderActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void call(ServiceItemData serviceItemData) {
      this.activity.dismissProgressDialog();
      List<ServiceItemData.ServiceItem> items = serviceItemData.getData();
      // The adapter was built over this same list, so appending and then notifying is enough for
      // the new rows to show.
      this.activity.serviceItems.addAll(items);
      if(this.activity.chronicAdapter != null) {
         this.activity.chronicAdapter.notifyDataSetChanged();
      }

   }
}
