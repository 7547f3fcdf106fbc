/*
 * Holder for one service-type row. Its constructor binds the row's views and makes the whole row
 * clickable. A click forwards the holder's position to the listener that the adapter supplies, and
 * the fragment uses that position to choose which screen to open.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.o2o.mingyi_guahao.demander.R;

class HomeRegisterExpertFragment$MyRecyclerViewAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final HomeRegisterExpertFragment$MyRecyclerViewAdapter adapter;
    private MyClickListener clickListener;
    @Bind(R.id.homepage_service_iv_type)
    ImageView ivType;
    @Bind(R.id.homepage_service_tv_explain)
    TextView tvExplain;
    @Bind(R.id.homepage_service_tv_online_number)
    TextView tvOnlineNumber;
    @Bind(R.id.homepage_service_tv_type)
    TextView tvType;

    public HomeRegisterExpertFragment$MyRecyclerViewAdapter$ViewHolder(HomeRegisterExpertFragment$MyRecyclerViewAdapter adapter, View itemView, MyClickListener clickListener) {
        super(itemView);
        this.adapter = adapter;
        // Binding in the constructor ensures the view fields are set before onBindViewHolder reads
        // them.
        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (this.clickListener != null) {
            // getPosition can return -1 (NO_POSITION) while the holder is being removed. The
            // fragment's listener acts only on positions 0 and 1.
            this.clickListener.onItemClick(v, getPosition());
        }
    }
}
