/*
 * Callback that the adapter invokes with the position of the tapped row.
 */
package com.sylevo.cp365.ui.activity;

public interface ChooseTechOffTwoGHActivity$OnRecyclerViewItemClickListener {
  void onItemClick(int position);
}
