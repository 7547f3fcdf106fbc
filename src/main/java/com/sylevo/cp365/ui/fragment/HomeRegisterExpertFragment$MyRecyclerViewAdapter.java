/*
 * Feeds the header's service-type list. Each row shows a page item's name, description and
 * picture, plus the online count whose code matches the item's code. The adapter holds the same
 * pageItems and onlineItems lists that the fragment clears and refills in place. The fragment's
 * notifyDataSetChanged calls after those refills are what redraw the rows.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.HomePageOnlineNumData;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.List;

public class HomeRegisterExpertFragment$MyRecyclerViewAdapter extends RecyclerView.Adapter {
    final HomeRegisterExpertFragment fragment;
    private MyClickListener clickListener;
    private List<HomePageListData.PageItem> pageItems;

    private List<HomePageOnlineNumData.OnlineItem> onlineItems;

    public HomeRegisterExpertFragment$MyRecyclerViewAdapter(HomeRegisterExpertFragment fragment, List<HomePageListData.PageItem> pageItems, List<HomePageOnlineNumData.OnlineItem> onlineItems, MyClickListener clickListener) {
        this.fragment = fragment;
        this.pageItems = pageItems;
        this.onlineItems = onlineItems;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // Only the page items set the row count. An empty online list still shows every item, each
        // with a blank count.
        return this.pageItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeRegisterExpertFragment$MyRecyclerViewAdapter$ViewHolder myHolder = (HomeRegisterExpertFragment$MyRecyclerViewAdapter$ViewHolder) holder;
        HomePageListData.PageItem listData = this.pageItems.get(position);
        String title = listData.getName();
        String description = listData.getDescrip();
        String url = listData.getPic();
        myHolder.tvType.setText(title);
        myHolder.tvExplain.setText(description);
        // Glide loads asynchronously into the recycled ImageView, and the new request supersedes
        // any earlier one on that view.
        Glide.with(this.fragment.getActivity()).load(url).into(myHolder.ivType);
        String code = listData.getCode();
        // The first online item with the same code wins. With no match, tvOnlineNumber is left
        // empty.
        myHolder.tvOnlineNumber.setText("");
        if (this.onlineItems.size() > 0) {
            for (int i = 0; i < this.onlineItems.size(); i++) {
                HomePageOnlineNumData.OnlineItem onlineItem = this.onlineItems.get(i);
                // The item code is the receiver, so a null item code throws while a null online
                // code just fails to match. Example: item "A" against [B:5, A:12, A:20] shows 12.
                if (code.equals(onlineItem.getCode())) {
                    myHolder.tvOnlineNumber.setText(onlineItem.getOn_line_number());
                    return;
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeRegisterExpertFragment$MyRecyclerViewAdapter$ViewHolder(this, LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.item_homepage_service_ys, parent, false), this.clickListener);
    }
}
