/*
 * Handles a click in the year column by storing the chosen index and label on the activity. It
 * then resets month and day to their first entries and has the activity rescroll those two
 * columns.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.customview.PickerUI.PickerUI;

class CompleteUserInfoActivity$3 implements PickerUI.PickerUIItemClickListener {
    final CompleteUserInfoActivity activity;

    CompleteUserInfoActivity$3(CompleteUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int index, String item) {
        this.activity.yearIndex = index;
        this.activity.selectedYear = item;
        this.activity.monthIndex = 0;
        this.activity.dayIndex = 0;
        this.activity.updateMonthAndDayPickers();
    }
}
