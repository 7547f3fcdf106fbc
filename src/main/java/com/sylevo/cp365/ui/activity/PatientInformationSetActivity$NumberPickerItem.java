/*
 * Holds the title and icon views of one age row, so DataAdapter can fetch them from the row's tag
 * instead of looking them up again.
 */
package com.sylevo.cp365.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

public class PatientInformationSetActivity$NumberPickerItem
{
    TextView title;
    ImageView icon;
    final PatientInformationSetActivity activity;
    protected PatientInformationSetActivity$NumberPickerItem(PatientInformationSetActivity activity) {
        this.activity = activity;
    }
}
