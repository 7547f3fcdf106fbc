/*
 * Handles a click in the day column by storing the index and label on the activity; no other
 * column is touched.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.customview.PickerUI.PickerUI;

class CompleteUserInfoActivity$5 implements PickerUI.PickerUIItemClickListener {
    final CompleteUserInfoActivity activity;

    CompleteUserInfoActivity$5(CompleteUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int index, String item) {
        this.activity.dayIndex = index;
        this.activity.selectedDay = item;
    }
}
