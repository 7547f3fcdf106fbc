/*
 * Item listener passed third: it stores endHourIndex and endText on the activity in this$0. If the
 * new end hour is not after the start hour, it moves the end column back to the hour right after
 * the start.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.customview.PickerUI.PickerUI;

class AppointmentTimeSelectActivity$3 implements PickerUI.PickerUIItemClickListener {
  final com.sylevo.cp365.ui.activity.AppointmentTimeSelectActivity this$0;

  AppointmentTimeSelectActivity$3(com.sylevo.cp365.ui.activity.AppointmentTimeSelectActivity this$0) {
    this.this$0 = this$0;
  }

  @Override
  public final void onItemSelected(int index, String label) {
    this$0.endHourIndex = index;
    this$0.endText = label;
    if(this$0.pickerType==3){
        // For example, a start of 08:00 (index 8) and a pick of 06:00 (index 5) give 7 >= 5.
        // endHourIndex then becomes 8, which is 09:00, while endText keeps the picked label.
        if(this$0.hourIndex-1>=this$0.endHourIndex){
            this$0.mPickerUI.thirdColumn.getPickerAdapter().setHighlightPosition(this$0.hourIndex+2);
            this$0.mPickerUI.thirdColumn.smoothScrollToPosition(this$0.hourIndex+2);
            this$0.mPickerUI.thirdColumn.setSelection(this$0.hourIndex);
            this$0.endHourIndex = this$0.hourIndex;
        }
    }else if(this$0.pickerType==2){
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
