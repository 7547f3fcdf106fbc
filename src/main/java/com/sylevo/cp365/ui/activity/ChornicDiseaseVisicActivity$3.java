/*
 * Error callback for the general service-item load: it runs the shared ErrorAction handling, then
 * closes the progress dialog so a failed request does not leave it showing.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class ChornicDiseaseVisicActivity$3 extends ErrorAction {
    final ChornicDiseaseVisicActivity activity;

    ChornicDiseaseVisicActivity$3(ChornicDiseaseVisicActivity activity, Context context) {
      super(context);
      this.activity = activity;
    }
  
  public final void handleError(Throwable throwable) {
      super.handleError(throwable);
      activity.dismissProgressDialog();
    }

  @Override
  public void call(Object o) {
      // The failure arrives as an Object and is cast back to Throwable.
      handleError((Throwable) o);
    }
}
