/*
 * Shows ChooseDoctorListActivity.doctorList as rows of doctor name and title, and reports which
 * row was tapped. Every row view uses this adapter as its click listener. The bound position is
 * stored as the view's tag and read back in onClick, which passes it to the itemClickListener the
 * activity assigns.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.o2o.mingyi_guahao.demander.R;

class MyDoctorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

    final ChooseDoctorListActivity activity;
    /**
     * Public so the activity can assign it directly; while it is null, taps do nothing.
     */
    public ChooseDoctorListActivity.OnRecyclerViewItemClickListener itemClickListener=null;

    MyDoctorListAdapter(ChooseDoctorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // Reads the activity's list directly, so each change to that list must be followed by
        // notifyDataSetChanged.
        return activity.doctorList.size();
    }

    /**
     * Each bind rewrites the position tag, so a reused row reports its current position when
     * clicked.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DotorListViewHolder)holder).tvDoctorName.setText(activity.doctorList.get(position).getDoctor());
        ((DotorListViewHolder)holder).tvDoctorZhiCheng.setText(activity.doctorList.get(position).getTitle());
        ((DotorListViewHolder)holder).itemView.setTag(position);

    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // Only the position is passed on; the activity looks the doctor up in its own list.
            itemClickListener.onItemClick((int)v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemview= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_doctor_list,parent,false);
        itemview.setOnClickListener(this);
        return new DotorListViewHolder(activity,itemview);
    }
}
