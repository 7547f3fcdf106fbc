/*
 * Renders service items as rows. onCreateViewHolder inflates the row layout into a view holder
 * that carries the click listener, and onBindViewHolder fills in the name, the description and an
 * icon chosen by item code. The list is held by reference, so rows change only when the owner
 * changes that list and calls notifyDataSetChanged.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.List;

public class ChornicDiseaseVisicActivity$ChornicDisease extends RecyclerView.Adapter {
  final ChornicDiseaseVisicActivity activity;

  public ChornicDiseaseVisicActivity$ChornicDisease(ChornicDiseaseVisicActivity activity, Context context, List items, MyClickListener clickListener) {
      this.activity = activity;
      this.inflater = LayoutInflater.from(context);
      this.items = items;
      this.clickListener = clickListener;
    }

    private LayoutInflater inflater;
    private List<ServiceItemData.ServiceItem> items;
    private MyClickListener clickListener;

  public int getItemCount() {
      // The list passed to the constructor must not be null, because its size is read directly.
      return this.items.size();
    }

  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChornicDiseaseVisicActivity$ChornicDisease$MyViewHolder mHolder = (ChornicDiseaseVisicActivity$ChornicDisease$MyViewHolder)holder;
        ServiceItemData.ServiceItem item = this.items.get(position);
        mHolder.serviceProjectTvName.setText(item.getName());
        mHolder.serviceProjectTvDescription.setText(item.getDescrip());
        String code = item.getCode();
      // Codes "001" to "004" each pick their own icon. Any other code, or null, sets no image, so
      // the view keeps whatever image it already had. Example: code "003" shows
      // icon_chronic_diseases3.
      if ("001".equals(code)) {
            mHolder.serviceProjectIv.setImageResource(R.drawable.icon_chronic_diseases1);
        } else if ("002".equals(code)) {
            mHolder.serviceProjectIv.setImageResource(R.drawable.icon_chronic_diseases2);
        } else if ("003".equals(code)) {
            mHolder.serviceProjectIv.setImageResource(R.drawable.icon_chronic_diseases3);
        } else if ("004".equals(code)) {
            mHolder.serviceProjectIv.setImageResource(R.drawable.icon_chronic_diseases4);
        }
    }

  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because the RecyclerView adds the row itself, while parent still
      // supplies the layout params.
      return new ChornicDiseaseVisicActivity$ChornicDisease$MyViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.includ_recycleview_item_serviceproject, parent, false), this.clickListener);
    }
}
