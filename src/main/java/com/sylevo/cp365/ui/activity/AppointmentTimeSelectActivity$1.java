/*
 * Item listener passed first to setOnItemClickListeners: it stores the chosen index and label as
 * dayIndex and dayText on the activity held in this$0. It then reruns the ordering check shared
 * with AppointmentTimeSelectActivity$2 and $3, so a later column is never left before an earlier
 * one.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.customview.PickerUI.PickerUI;

class AppointmentTimeSelectActivity$1 implements PickerUI.PickerUIItemClickListener {
  final com.sylevo.cp365.ui.activity.AppointmentTimeSelectActivity this$0;

  AppointmentTimeSelectActivity$1(com.sylevo.cp365.ui.activity.AppointmentTimeSelectActivity this$0) {
    this.this$0 = this$0;
  }

  @Override
  public final void onItemSelected(int index, String label) {
    this$0.dayIndex = index;
    this$0.dayText = label;
    if(this$0.pickerType==3){
        // In mode 3 hourList[k] is hour k and endHourList[k] is hour k+1, so this is true when the
        // end is not after the start.
        if(this$0.hourIndex-1>=this$0.endHourIndex){
            this$0.mPickerUI.thirdColumn.getPickerAdapter().setHighlightPosition(this$0.hourIndex+2);
            this$0.mPickerUI.thirdColumn.smoothScrollToPosition(this$0.hourIndex+2);
            this$0.mPickerUI.thirdColumn.setSelection(this$0.hourIndex);
            this$0.endHourIndex = this$0.hourIndex;
        }
    }else if(this$0.pickerType==2){
        // In mode 2 both columns list the same dates, so an end date index below the start index
        // is raised to equal it, and startText is reloaded.
        if(this$0.dayIndex-1>=this$0.hourIndex){
            this$0.mPickerUI.secondColumn.getPickerAdapter().setHighlightPosition(this$0.dayIndex+2);
            this$0.mPickerUI.secondColumn.smoothScrollToPosition(this$0.dayIndex+2);
            this$0.mPickerUI.secondColumn.setSelection(this$0.dayIndex);
            this$0.hourIndex = this$0.dayIndex;
            this$0.startText = this$0.hourList.get(this$0.hourIndex);
        }
    }

  }
}
