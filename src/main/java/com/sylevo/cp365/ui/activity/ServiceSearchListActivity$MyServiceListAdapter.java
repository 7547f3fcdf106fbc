/*
 * RecyclerView adapter for the service list. Row count follows the page-item list. Each row is
 * inflated from a fixed layout and wrapped in a holder that carries the shared click listener.
 * Binding fills name, description and image from the page item at that position. Online counts
 * come from a second list, matched to rows by index.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.HomePageOnlineNumData;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.List;

public class ServiceSearchListActivity$MyServiceListAdapter extends RecyclerView.Adapter {
    final ServiceSearchListActivity activity;
    private List<HomePageListData.PageItem> items;
    private MyClickListener clickListener;
    private List<HomePageOnlineNumData.OnlineItem> onlineItems;

    public ServiceSearchListActivity$MyServiceListAdapter(ServiceSearchListActivity activity, List items, List onlineItems, MyClickListener clickListener) {
        this.activity = activity;
        this.items = items;
        this.onlineItems = onlineItems;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // Only page items set the row count; the online list may be shorter or still empty.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServiceSearchListActivity$MyServiceListAdapter$ViewHolder viewHolder = (ServiceSearchListActivity$MyServiceListAdapter$ViewHolder)holder;
        HomePageListData.PageItem item = this.items.get(position);
        viewHolder.tvType.setText(item.getName());
        viewHolder.tvExplain.setText(item.getDescrip());
        Glide.with(this.activity).load(item.getPic()).into(viewHolder.ivType);
        // Counts are paired with page items purely by position. With 2 online entries, rows 0 and
        // 1 get a count, while for position 3 the check fails and the count text is not set.
        if(this.onlineItems.size() > position) {
            viewHolder.tvOnlineNumber.setText(this.onlineItems.get(position).getOn_line_number());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself while still
        // applying the parent's layout params.
        View view = LayoutInflater.from(this.activity).inflate(R.layout.item_homepage_service_ys, parent, false);
        RecyclerView.ViewHolder viewHolder = new ServiceSearchListActivity$MyServiceListAdapter$ViewHolder(this, view, this.clickListener);
        return viewHolder;
    }
}
