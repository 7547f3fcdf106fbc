/*
 * Adapter that shows the activity's service items as rows. Each row gets the item's name and
 * description, and an icon chosen from the activity's service code together with the item's code.
 * The adapter shares its list with the activity, which fills the list when the request returns and
 * then notifies this adapter. Every new holder receives the click listener the adapter was built
 * with.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.List;

public class OtherOrderActivity$ChornicDisease extends RecyclerView.Adapter {
   private MyClickListener clickListener;
   /**
    * This is the same list the activity passes in and later appends to; getItemCount reads its
    * size on every call.
    */
   private List<ServiceItemData.ServiceItem> items;
   final OtherOrderActivity activity;
   private LayoutInflater inflater;

    /**
     * items is a raw List that is used as a list of ServiceItem. It must not be null, because
     * getItemCount calls size on it.
     */
    public OtherOrderActivity$ChornicDisease(final OtherOrderActivity activity, Context context, List items, MyClickListener clickListener) {
      super();
      this.activity = activity;
      this.inflater = LayoutInflater.from(context);
      this.items = items;
      this.clickListener = clickListener;
   }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // -1 means no icon slot, and the image then stays cleared.
        int iconIndex = -1;
        // The cast holds because onCreateViewHolder is the only place holders are created, and it
        // always builds this holder type.
        OtherOrderActivity$ChornicDisease$MyViewHolder viewHolder = (OtherOrderActivity$ChornicDisease$MyViewHolder) holder;
        ServiceItemData.ServiceItem item = this.items.get(position);
        viewHolder.serviceProjectTvName.setText(item.getName());
        viewHolder.serviceProjectTvDescription.setText(item.getDescrip());
        // Only service codes "003" and "002" set an icon. For any other code, including null, the
        // image is cleared, so a recycled row does not keep an earlier binding's icon.
        viewHolder.serviceProjectIv.setImageDrawable(null);
        // serviceCode is read from the activity on every bind. The activity sets it in onCreate
        // before any items arrive, so every row is bound with it already in place.
        if("003".equals(this.activity.serviceCode)) {
            // map the project code to an icon slot first
            switch (item.getCode()) {
                // Codes "001" to "007" become slots 0 to 6 in order. For example, "004" gives slot
                // 3 and so the cupping image. An unknown code leaves the slot at -1, which the
                // next switch ignores.
                case "001":
                    iconIndex = 0;
                    break;
                case "002":
                    iconIndex = 1;
                    break;
                case "003":
                    iconIndex = 2;
                    break;
                case "004":
                    iconIndex = 3;
                    break;
                case "005":
                    iconIndex = 4;
                    break;
                case "006":
                    iconIndex = 5;
                    break;
                case "007":
                    iconIndex = 6;
                    break;
                default:
                    break;
            }
            switch (iconIndex) {
                case 0:
                    viewHolder.serviceProjectIv.setImageResource(R.drawable.physiotherapy_message_image);
                    break;
                case 1:
                    // Slot 1 reuses the second chronic-disease icon, the same one the "002"
                    // service shows for item "002".
                    viewHolder.serviceProjectIv.setImageResource(R.drawable.icon_chronic_diseases2);
                    break;
                case 2:
                    viewHolder.serviceProjectIv.setImageResource(R.drawable.physiotherapy_scraping_image);
                    break;
                case 3:
                    viewHolder.serviceProjectIv.setImageResource(R.drawable.physiotherapy_cupping_image);
                    break;
                case 4:
                    viewHolder.serviceProjectIv.setImageResource(R.drawable.physiotherapy_stick_image);
                    break;
                case 5:
                    viewHolder.serviceProjectIv.setImageResource(R.drawable.physiotherapy_bean_image);
                    break;
                case 6:
                    viewHolder.serviceProjectIv.setImageResource(R.drawable.physiotherapy_eight_image);
                    break;
                default:
                    break;
            }
        } else if("002".equals(this.activity.serviceCode)) {
            // Here the item codes "001" to "004" choose an icon directly, with no slot step. Other
            // codes leave the image cleared.
            switch (item.getCode()) {
                case "001":
                    viewHolder.serviceProjectIv.setImageResource(R.drawable.icon_chronic_diseases1);
                    break;
                case "002":
                    viewHolder.serviceProjectIv.setImageResource(R.drawable.icon_chronic_diseases2);
                    break;
                case "003":
                    viewHolder.serviceProjectIv.setImageResource(R.drawable.icon_chronic_diseases3);
                    break;
                case "004":
                    viewHolder.serviceProjectIv.setImageResource(R.drawable.icon_chronic_diseases4);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row the parent's layout
        // params while leaving RecyclerView to add the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.includ_recycleview_item_serviceproject, parent, false);
        return new OtherOrderActivity$ChornicDisease$MyViewHolder(this, view, this.clickListener);
    }
}
