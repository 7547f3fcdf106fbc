/*
 * Shows service items as rows with a name, a description and an icon chosen by the item's code. It
 * creates row holders that carry its click listener, counts rows from the list it was given, and
 * binds each row from the activity's serviceItems. The activity passes that same list in, so the
 * count and the bound data stay in step.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.List;

class NurseWorkerActivity$MyAdapter extends RecyclerView.Adapter {
    final NurseWorkerActivity activity;
    private MyClickListener clickListener;
    private List<ServiceItemData.ServiceItem> items;

    /**
     * items is kept by reference, so entries the activity adds later appear after
     * notifyDataSetChanged without building a new adapter.
     */
    public NurseWorkerActivity$MyAdapter(NurseWorkerActivity activity, List items, MyClickListener clickListener) {
        this.activity = activity;
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NurseWorkerActivity$MyAdapter$ViewHolder viewHolder = (NurseWorkerActivity$MyAdapter$ViewHolder) holder;
        // Binding reads the activity's list rather than items, and this matches getItemCount only
        // while both refer to the same list.
        ServiceItemData.ServiceItem itemEntity = this.activity.serviceItems.get(position);
        viewHolder.serviceProjectTvName.setText(itemEntity.getName());
        viewHolder.serviceProjectTvDescription.setText(itemEntity.getDescrip());
        String code = itemEntity.getCode();
        // Codes "001" to "003" each pick an icon. Any other code clears the image, so a recycled
        // row does not keep an earlier binding's icon.
        if ("001".equals(code)) {
            viewHolder.serviceProjectIv.setImageResource(R.drawable.icon_servicesetting_primary);
        } else if ("002".equals(code)) {
            viewHolder.serviceProjectIv.setImageResource(R.drawable.icon_servicesetting_middle);
        } else if ("003".equals(code)) {
            viewHolder.serviceProjectIv.setImageResource(R.drawable.icon_servicesetting_senior);
        } else {
            viewHolder.serviceProjectIv.setImageDrawable(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder gets this adapter's listener, so all rows report taps to the same callback.
        return new NurseWorkerActivity$MyAdapter$ViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.includ_recycleview_item_serviceproject, parent, false), this.clickListener);
    }
}
