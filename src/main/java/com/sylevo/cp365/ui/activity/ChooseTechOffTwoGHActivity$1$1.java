/*
 * Handles a tap on a top-level department. It marks only that row as checked, records its id in
 * departId and redraws the list. It then either fills and shows the sub-department panel, or hides
 * the panel and the soft keyboard.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ChooseTechOffTwoGHActivity$1$1 implements ChooseTechOffTwoGHActivity$OnRecyclerViewItemClickListener {
  final ChooseTechOffTwoGHActivity$1 action;

  ChooseTechOffTwoGHActivity$1$1(ChooseTechOffTwoGHActivity$1 action) {
    this.action = action;
  }

  @Override
  public final void onItemClick(int position) {
    // Clearing every flag first keeps exactly one department checked; tapping row 2 after row 0
    // leaves only row 2 true.
    for (int i = 0; i < action.activity.departments.size(); i++) {
      action.activity.departments.get(i).isCheck = false;
    }
    action.activity.departments.get(position).isCheck = true;
    action.activity.departId = action.activity.departments.get(position).getDepartId()+"";

    action.activity.adapter.notifyDataSetChanged();

    if (action.activity.departments.get(position).getSubDeparts().size() > 0) {

      // The panel is refilled with subDepartHandler so that choices made in it are sent back to
      // the activity.
      action.activity.linear_mylinear.setDepartments(action.activity.departments.get(position).getSubDeparts(),action.activity.subDepartHandler);
      if(action.activity.mScrollView.getVisibility()== View.GONE){
        action.activity.mScrollView.setVisibility(View.VISIBLE);
      }
      // Scrolls to the top so a newly filled list does not open at the previous scroll position.
      action.activity.mScrollView.fullScroll(action.activity.mScrollView.FOCUS_UP);
    } else {
      action.activity.mScrollView.setVisibility(View.GONE);
      InputMethodManager im = (InputMethodManager) action.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      View focus = action.activity.getCurrentFocus();
      // getCurrentFocus can return null when no view has focus, so the keyboard is only hidden
      // when there is a window token to use.
      if (focus != null) {
        im.hideSoftInputFromWindow(focus
                        .getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
      }
    }
  }
}
