/*
 * Handles the department-list reply. On code "0000" it replaces departments and allSubDeparts,
 * checks the first department and installs a new adapter with the tap listener. Otherwise it shows
 * the server's message.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.GHSjDepartmentsData;

import rx.functions.Action1;

class ChooseTechOffTwoGHActivity$1 implements Action1 {
  final ChooseTechOffTwoGHActivity activity;

  ChooseTechOffTwoGHActivity$1(ChooseTechOffTwoGHActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object o) {
    GHSjDepartmentsData ghdata = (GHSjDepartmentsData) o;
    // The dialog is closed before the code is checked, so both success and error replies end the
    // wait.
    activity.dismissProgressDialog();
    if (ghdata.getCode().equals("0000")) {
      activity.departments.clear();
      activity.allSubDeparts.clear();
      activity.departments.addAll(ghdata.getData());

      // Every department's sub-departments are added to allSubDeparts, but only index 0 is
      // checked. With three departments the flags become true, false, false, and departId becomes
      // the first one's id.
      for (int i = 0; i < activity.departments.size(); i++) {
        activity.allSubDeparts.addAll(activity.departments.get(i).getSubDeparts());

        if (i == 0) {
          activity.departments.get(i).isCheck = true;
          activity.departId = activity.departments.get(0).getDepartId()+"";
        } else {
          activity.departments.get(i).isCheck = false;
        }
      }

      activity.adapter = new ChooseTechOffTwoGHActivity$ChooseTechOffAdapter(activity);
      activity.mRecyclerView.setAdapter(activity.adapter);
      activity.adapter.setOnItemClickListener(new ChooseTechOffTwoGHActivity$1$1(this));
    } else {
      activity.showToast(ghdata.getMessage());

    }

    // This runs after both branches: after a failed reply it refreshes an adapter left from an
    // earlier reply, and it is skipped when none exists yet.
    if (activity.adapter != null) {
      activity.adapter.notifyDataSetChanged();
    }
  }
}
