/*
 * Error callback for the service-item request: the base ErrorAction handles the throwable first,
 * then the progress dialog the activity showed before subscribing is hidden.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class OtherOrderActivity$2 extends ErrorAction {
   final OtherOrderActivity activity;
   OtherOrderActivity$2(final OtherOrderActivity activity, Context context) {
      super(context);
      this.activity = activity;
   }

   @Override
   public final void handleError(Throwable throwable) {
      super.handleError(throwable);
      this.activity.dismissProgressDialog();
   }
}
