/*
 * Holds one service-item row. ButterKnife fills the annotated view fields from the item view, and
 * a click anywhere on the row goes to the listener the adapter supplied, along with the row's
 * position.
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

class OtherOrderActivity$ChornicDisease$MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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
   final OtherOrderActivity$ChornicDisease adapter;
   private MyClickListener clickListener;

   public OtherOrderActivity$ChornicDisease$MyViewHolder(final OtherOrderActivity$ChornicDisease adapter, View itemView, MyClickListener clickListener) {
      super(itemView);
      this.adapter = adapter;
      ButterKnife.bind(this, itemView);
      this.clickListener = clickListener;
      // The whole item view is the click target, so taps on the image or the texts also reach
      // onClick.
      itemView.setOnClickListener(this);
   }

   @Override
   public void onClick(View view) {
      // With no listener given, clicks on the row do nothing.
      if(this.clickListener != null) {
         MyClickListener listener = this.clickListener;
         // The position is read when the click happens, not when the row was bound, so a recycled
         // row reports the position of the item it shows now.
         int position = this.getPosition();
         listener.onItemClick(view, position);
      }

   }
}
