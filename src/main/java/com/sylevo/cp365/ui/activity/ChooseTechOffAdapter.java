/*
 * Binds the department entries held in ChooseTechOffActivity.techOffList to rows and reports row
 * clicks. Each row view gets this adapter as its click listener when it is created, and
 * onBindViewHolder stores the row's position as the view's tag. onClick reads that tag back and
 * passes the view and the position to the listener set through setOnItemClickListener. Each
 * entry's checked flag sets both the CheckedTextView state and the row's background colour.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.o2o.mingyi_guahao.demander.R;

class ChooseTechOffAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    final ChooseTechOffActivity activity;
    /**
     * Null until setOnItemClickListener is called; clicks before then are ignored.
     */
    private ChooseTechOffActivity.OnRecyclerViewItemClickListener itemClickListener = null;
    ChooseTechOffAdapter(ChooseTechOffActivity activity) {
        this.activity = activity;
    }
    public final void setOnItemClickListener(ChooseTechOffActivity.OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }
    @Override
    public int getItemCount() {
        // Counts the activity's list directly, so the activity must call notifyDataSetChanged
        // after changing it.
        return activity.techOffList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChooseTechOffViewHolder holder1 = ((ChooseTechOffViewHolder) holder);
        holder1.tv_item_name.setText(activity.techOffList.get(position).getDepartName());
        // onClick relies on this tag, so it is rewritten on every bind as holders are reused for
        // other positions.
        holder1.itemView.setTag(position);
        holder1.tv_item_name.setCompoundDrawables(null, null, null, null);
        holder1.tv_item_name.setChecked(activity.techOffList.get(position).isCheck);
        // Both colours are set explicitly because a reused view may still show the colour of the
        // row it held before.
        if (activity.techOffList.get(position).isCheck) {
            holder1.itemView.setBackgroundColor(activity.getResources().getColor(R.color.colorSearchGreen));
        } else {
            holder1.itemView.setBackgroundColor(activity.getResources().getColor(R.color.colorCommonWhite));
        }
        // The second-level department layout is hidden for every row in this list.
        holder1.linear_mylinear.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The tag was stored as an Integer in onBindViewHolder, and the cast unboxes it.
            itemClickListener.onItemClick(v, (int)v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemview= LayoutInflater.from(parent.getContext()).inflate(R.layout.choosetechoff_item,parent,false);
        itemview.setOnClickListener(this);
        return new ChooseTechOffViewHolder(this, itemview);
    }
}
