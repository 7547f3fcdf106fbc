/*
 * Item listener passed second: it records hourIndex and startText on the activity in this$0, then
 * applies the shared ordering rule. In mode 3, a start hour at or past the end hour pushes the end
 * column to the hour after it.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.customview.PickerUI.PickerUI;

class AppointmentTimeSelectActivity$2 implements PickerUI.PickerUIItemClickListener {
  final com.sylevo.cp365.ui.activity.AppointmentTimeSelectActivity this$0;

  AppointmentTimeSelectActivity$2(com.sylevo.cp365.ui.activity.AppointmentTimeSelectActivity this$0) {
    this.this$0 = this$0;
  }

  @Override
  public final void onItemSelected(int index, String label) {
    this$0.hourIndex = index;
    this$0.startText = label;
    if(this$0.pickerType==3){
        // Checked after hourIndex is updated: moving the start to 15:00 (index 15) while the end
        // is 12:00 (index 11) gives 14 >= 11, so endHourIndex becomes 15, which is 16:00.
        if(this$0.hourIndex-1>=this$0.endHourIndex){
            this$0.mPickerUI.thirdColumn.getPickerAdapter().setHighlightPosition(this$0.hourIndex+2);
            this$0.mPickerUI.thirdColumn.smoothScrollToPosition(this$0.hourIndex+2);
            this$0.mPickerUI.thirdColumn.setSelection(this$0.hourIndex);
            this$0.endHourIndex = this$0.hourIndex;
        }
    }else if(this$0.pickerType==2){
        // Only endHourIndex or hourIndex is moved when snapping; computeTimeRange rereads the
        // labels from the indices.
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
