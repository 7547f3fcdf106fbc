/*
 * Callback the host activity implements to receive each selected number as text.
 */
package com.sylevo.cp365.ui.fragment;

public interface NumPickerFragment$ClickListener {
    void onValueSelected(String value);
}
