/*
 * Holds the views of one service project row and reports taps on it. The constructor binds the
 * @Bind fields through ButterKnife, then makes the holder the row's click listener. Each tap then
 * reaches the listener along with the row's current position from getPosition.
 */
package com.sylevo.cp365.adapter;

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

class ServiceProjectSelectAdapter$MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @Bind(R.id.service_project_iv)
    ImageView serviceProjectIv;
    @Bind(R.id.service_project_tv_name)
    TextView serviceProjectTvName;
    @Bind(R.id.service_project_tv_description)
    TextView serviceProjectTvDescription;
    @Bind(R.id.service_project_item_rl)
    RelativeLayout serviceProjectItemRl;
    @Bind(R.id.service_project_item_ll)
    LinearLayout serviceProjectItemLl;

    private MyClickListener clickListener;

    public ServiceProjectSelectAdapter$MyViewHolder(View itemView, MyClickListener clickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // With a null listener, taps are ignored.
        if (clickListener != null) {

            clickListener.onItemClick(v, getPosition());
        }
    }

}
