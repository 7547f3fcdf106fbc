/*
 * Handles a click in the month column by storing the index and label. It then resets the day to
 * its first entry and rescrolls the month and day columns.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.customview.PickerUI.PickerUI;

class CompleteUserInfoActivity$4 implements PickerUI.PickerUIItemClickListener {
    final CompleteUserInfoActivity activity;

    CompleteUserInfoActivity$4(CompleteUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int index, String item) {
        this.activity.monthIndex = index;
        this.activity.selectedMonth = item;
        this.activity.dayIndex = 0;
        this.activity.updateMonthAndDayPickers();
    }
}
