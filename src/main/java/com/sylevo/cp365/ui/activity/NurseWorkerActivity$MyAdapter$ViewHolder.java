/*
 * Holds one service-item row: ButterKnife fills its view fields from the row layout, and a tap
 * anywhere on the row goes to the supplied listener together with the holder's position.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.o2o.mingyi_guahao.demander.R;

class NurseWorkerActivity$MyAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @Bind(R.id.service_project_item_ll)
    LinearLayout serviceProjectItemLl;
    @Bind(R.id.service_project_item_rl)
    RelativeLayout serviceProjectItemRl;
    @Bind(R.id.service_project_iv)
    ImageView serviceProjectIv;
    @Bind(R.id.service_project_tv_description)
    TextView serviceProjectTvDescription;
    @Bind(R.id.service_project_tv_name)
    TextView serviceProjectTvName;
    final NurseWorkerActivity$MyAdapter adapter;
    private MyClickListener clickListener;

    public NurseWorkerActivity$MyAdapter$ViewHolder(NurseWorkerActivity$MyAdapter adapter, View itemView, MyClickListener clickListener) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;
        // The holder itself is the row's click listener, so each row view gets a single listener,
        // set once when the holder is created.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // When no listener was supplied, the tap is ignored.
        if (this.clickListener != null) {
            this.clickListener.onItemClick(v, getPosition());
        }
    }
}
