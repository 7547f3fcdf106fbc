/*
 * Holds the views of one department row and keeps a reference to the owning adapter. The name text
 * and selection icon are bound from the inflated row through ButterKnife.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.o2o.mingyi_guahao.demander.R;

class ChooseTechOffTwoGHActivity$ChooseTechOffAdapter$ChooseTechOffViewHolder extends RecyclerView.ViewHolder {
  final ChooseTechOffTwoGHActivity$ChooseTechOffAdapter adapter;

  public ChooseTechOffTwoGHActivity$ChooseTechOffAdapter$ChooseTechOffViewHolder(ChooseTechOffTwoGHActivity$ChooseTechOffAdapter adapter, View itemView) {
    super(itemView);
    this.adapter = adapter;
    // Binding happens in the constructor, so both fields are ready before onBindViewHolder sets
    // the text, the check state and the icon's visibility.
    ButterKnife.bind(this, itemView);
  }
  @Bind(R.id.choosetechoff_item_tv_name)
  CheckedTextView tv_item_name;
  @Bind(R.id.choosetechoff_item_img)
  ImageView img_item_select;

}
