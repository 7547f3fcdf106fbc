/*
 * Error callback for the department request. It hands the throwable to the shared ErrorAction
 * handling, then closes the progress dialog that onCreate opened.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class ChooseTechOffTwoGHActivity$2 extends ErrorAction {
  final ChooseTechOffTwoGHActivity activity;

  ChooseTechOffTwoGHActivity$2(ChooseTechOffTwoGHActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public final void handleError(java.lang.Throwable throwable) {
    super.handleError(throwable);
    activity.dismissProgressDialog();
  }

  @Override
  public void call(Object o) {
    // The subscriber passes an Object, which is cast back to Throwable here.
    handleError((Throwable) o);
  }
}
