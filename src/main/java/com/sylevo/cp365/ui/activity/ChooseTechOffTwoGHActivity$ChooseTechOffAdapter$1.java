/*
 * Deferred task that fills the sub-department panel with the first department's sub-departments
 * and makes the scroll view visible. The adapter posts it to the panel so it runs after the
 * current bind pass.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

class ChooseTechOffTwoGHActivity$ChooseTechOffAdapter$1 implements Runnable {
  final ChooseTechOffTwoGHActivity$ChooseTechOffAdapter adapter;

  ChooseTechOffTwoGHActivity$ChooseTechOffAdapter$1(ChooseTechOffTwoGHActivity$ChooseTechOffAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void run() {
    adapter.activity.linear_mylinear.setDepartments(adapter.activity.departments.get(0).getSubDeparts(), adapter.activity.subDepartHandler);
    adapter.activity.mScrollView.setVisibility(View.VISIBLE);
  }
}
