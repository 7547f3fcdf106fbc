/*
 * Callback through which the picker list reports a chosen position and its item text.
 */
package com.sylevo.cp365.customview.PickerUI;

interface PickerUIListView$PickerUIItemClickListener {
  void onItemSelected(int position, String item);
}
