/*
 * Shows the activity's departments, one row each, and reports taps through a single listener. Each
 * row's position is stored in its tag when it is bound and read back on click. Checked rows get a
 * white background with the icon shown; other rows use the keshi colour with the icon hidden. On
 * the first bind of a department that has sub-departments, it may also post a task that opens the
 * panel.
 */
package com.sylevo.cp365.ui.activity;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.o2o.mingyi_guahao.demander.R;

class ChooseTechOffTwoGHActivity$ChooseTechOffAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
  final ChooseTechOffTwoGHActivity activity;
  @Override
  public void onClick(View v) {
    if (itemClickListener != null) {
      // The tag holds the Integer set in onBindViewHolder, so this is the position the row was
      // last bound for.
      itemClickListener.onItemClick((int) v.getTag());
    }
  }
  public final void setOnItemClickListener(ChooseTechOffTwoGHActivity$OnRecyclerViewItemClickListener listener) {
    this.itemClickListener = listener;
  }
  private ChooseTechOffTwoGHActivity$OnRecyclerViewItemClickListener itemClickListener = null;

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.choosetechofftwo_item, parent, false);
    // The adapter itself serves as the single click listener for every row.
    inflate.setOnClickListener(this);
    return new ChooseTechOffTwoGHActivity$ChooseTechOffAdapter$ChooseTechOffViewHolder(this,inflate);
  }

  @Override
  public int getItemCount() {
    // The count reads the shared list directly, so callers must notify the adapter after they
    // change that list.
    return activity.departments.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    ChooseTechOffTwoGHActivity$ChooseTechOffAdapter$ChooseTechOffViewHolder viewHolder = (ChooseTechOffTwoGHActivity$ChooseTechOffAdapter$ChooseTechOffViewHolder) holder;
    viewHolder.tv_item_name.setText(activity.departments.get(position).getDepartName());
    viewHolder.itemView.setTag(position);
    viewHolder.tv_item_name.setChecked(activity.departments.get(position).isCheck);
    if(activity.departments.get(position).isCheck){
      viewHolder.itemView.setBackgroundColor(Color.WHITE);
      viewHolder.img_item_select.setVisibility(View.VISIBLE);
    }else{
      viewHolder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.keshi));
      viewHolder.img_item_select.setVisibility(View.GONE);
    }
    // firstAdapterBind is cleared on the first bind of any department with sub-departments, so the
    // panel is opened at most once this way. If that department is not row 0, no task is posted at
    // all.
    if (activity.departments.get(position).getSubDeparts().size()>0&&activity.firstAdapterBind) {
      if(position==0){
        // Posting to the panel delays the panel update until after the current layout pass.
        activity.linear_mylinear.post(new ChooseTechOffTwoGHActivity$ChooseTechOffAdapter$1(this));

      }
      activity.firstAdapterBind = false;
    }
  }

  ChooseTechOffTwoGHActivity$ChooseTechOffAdapter(ChooseTechOffTwoGHActivity activity) {
    super();
    this.activity = activity;
  }
}
