/*
 * Holds the views of one service row and forwards a tap on the whole row to a click listener,
 * together with the row's adapter position. The constructor binds the annotated fields through
 * ButterKnife, so they are filled before onBindViewHolder reads them.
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

class ChornicDiseaseVisicActivity$ChornicDisease$MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @Bind({R.id.service_project_iv})
    ImageView serviceProjectIv;
    @Bind({R.id.service_project_tv_name})
    TextView serviceProjectTvName;
    @Bind({R.id.service_project_tv_description})
    TextView serviceProjectTvDescription;
    @Bind({R.id.service_project_item_rl})
    RelativeLayout serviceProjectItemRl;
    @Bind({R.id.service_project_item_ll})
    LinearLayout serviceProjectItemLl;

    final ChornicDiseaseVisicActivity$ChornicDisease disease;

  private MyClickListener clickListener;

    public ChornicDiseaseVisicActivity$ChornicDisease$MyViewHolder(ChornicDiseaseVisicActivity$ChornicDisease disease, View view, MyClickListener clickListener) {
      super(view);
      this.disease = disease;

        ButterKnife.bind(this, view);
      this.clickListener = clickListener;
      // The listener is set on the row's root view, so a tap anywhere in the row counts, not only
      // a tap on one child view.
      view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      // With a null listener, taps are ignored.
      if (this.clickListener != null) {
          this.clickListener.onItemClick(v, getPosition());
      }
    }
}
