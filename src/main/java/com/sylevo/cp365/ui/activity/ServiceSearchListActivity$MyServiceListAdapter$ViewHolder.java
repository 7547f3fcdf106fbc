/*
 * Row holder for the service list. On construction ButterKnife fills the four annotated view
 * fields from the row view. The whole row is registered as its own click target, so a tap on it
 * goes to onClick.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.o2o.mingyi_guahao.demander.R;

class ServiceSearchListActivity$MyServiceListAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @Bind(R.id.homepage_service_iv_type)
    ImageView ivType;
    @Bind(R.id.homepage_service_tv_type)
    TextView tvType;
    @Bind(R.id.homepage_service_tv_online_number)
    TextView tvOnlineNumber;
    @Bind(R.id.homepage_service_tv_explain)
    TextView tvExplain;
    private MyClickListener clickListener;
    final ServiceSearchListActivity$MyServiceListAdapter adapter;

    public ServiceSearchListActivity$MyServiceListAdapter$ViewHolder(ServiceSearchListActivity$MyServiceListAdapter adapter, View itemView, MyClickListener clickListener) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(null != this.clickListener) {
            // The holder's position is what the listener in this activity uses to index the page
            // items. With a null listener, taps do nothing.
            this.clickListener.onItemClick(v, this.getPosition());
        }

    }
}
