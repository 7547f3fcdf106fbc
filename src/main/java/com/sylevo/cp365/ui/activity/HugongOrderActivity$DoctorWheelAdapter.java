/*
 * Serves a wheel picker's rows from a list of strings. The wheel asks for the row count and each
 * row's text by position, and the parent adapter builds the row views.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import pickaddress.wheel.widget.adapters.AbstractWheelTextAdapter;

class HugongOrderActivity$DoctorWheelAdapter
  extends AbstractWheelTextAdapter
{
  final HugongOrderActivity activity;
  ArrayList<String> items;
  
  protected HugongOrderActivity$DoctorWheelAdapter(HugongOrderActivity activity, Context context, ArrayList<String> items)
  {
    super(context);
    this.activity = activity;
    this.items = items;
    c();
  }
  
  @Override
  public final View getItem(int position, View convertView, ViewGroup parent)
  {
    return super.getItem(position, convertView, parent);
  }
  
  @Override
  public final int getItemsCount()
  {
    // Read on every call, so the count follows the current list.
    return this.items.size();
  }
  
  @Override
  protected final CharSequence getItemText(int position)
  {
    // Concatenating with "" turns a null entry into the text "null" instead of throwing.
    return "" + this.items.get(position);
  }
}
