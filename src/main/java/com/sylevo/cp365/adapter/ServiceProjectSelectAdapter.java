/*
 * Shows service project items in a RecyclerView, each with a name, a description and an icon
 * chosen from the item code. onCreateViewHolder inflates a row, builds its holder with the shared
 * click listener, and records the constant state of the icon the layout starts with.
 * onBindViewHolder first restores that icon from the recorded state, then replaces it for code
 * 002. This way a recycled row that showed the queuing icon returns to the default.
 */
package com.sylevo.cp365.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.List;

public class ServiceProjectSelectAdapter extends RecyclerView.Adapter {

    private List<ServiceItemData.ServiceItem> items;
    private MyClickListener clickListener;
    /**
     * Set in onCreateViewHolder, which runs before a holder is bound, so binding sees the state of
     * a freshly inflated icon; it stays null when the layout's icon has no drawable.
     */
    private Drawable.ConstantState defaultIconState;

    public ServiceProjectSelectAdapter(List<ServiceItemData.ServiceItem> items, MyClickListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ServiceProjectSelectAdapter$MyViewHolder myHolder = (ServiceProjectSelectAdapter$MyViewHolder)holder;
        ServiceItemData.ServiceItem serviceItem = items.get(position);

        myHolder.serviceProjectTvName.setText(serviceItem.getName());
        myHolder.serviceProjectTvDescription.setText(serviceItem.getDescrip());

        // Code "002" swaps in the queuing registration icon. Other codes show the layout's default icon.
        String code = serviceItem.getCode();
        // newDrawable gives each row its own drawable instance from the shared state; a null state
        // clears the icon.
        myHolder.serviceProjectIv.setImageDrawable(defaultIconState == null ? null : defaultIconState.newDrawable());
        if ("001".equals(code)){
            // code 001 keeps the layout's default icon
        }else if("002".equals(code)){
            myHolder.serviceProjectIv.setImageResource(R.drawable.icon_queuing_registration);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

       View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.includ_recycleview_item_serviceproject, parent, false);

        ServiceProjectSelectAdapter$MyViewHolder newHolder = new ServiceProjectSelectAdapter$MyViewHolder(inflate,clickListener);
        // Read before any bind changes the icon, so this is the layout's own default.
        Drawable defaultIcon = newHolder.serviceProjectIv.getDrawable();
        defaultIconState = defaultIcon == null ? null : defaultIcon.getConstantState();
        return newHolder;
    }
}
