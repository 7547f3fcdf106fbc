/*
 * Holds one picker row's title and icon views in the row's tag, so reused rows skip the lookups by
 * id.
 */
package com.sylevo.cp365.ui.fragment;

import android.widget.ImageView;
import android.widget.TextView;

public class NumPickerFragment$NumberPickerItem {
    TextView title;
    ImageView icon;
    final NumPickerFragment fragment;

    protected NumPickerFragment$NumberPickerItem(NumPickerFragment fragment) {
        this.fragment = fragment;
    }
}
