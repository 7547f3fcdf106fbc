/*
 * Holds the name and title text views of one doctor row, bound by ButterKnife from the
 * item_search_doctor_list layout that MyDoctorListAdapter inflates.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.o2o.mingyi_guahao.demander.R;

class DotorListViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.doctor_list_name_tv)
    TextView tvDoctorName;

    @Bind(R.id.doctor_list_zhicheng_tv)
    TextView tvDoctorZhiCheng;

    final ChooseDoctorListActivity activity;

    public DotorListViewHolder(ChooseDoctorListActivity act,View itemView) {
        super(itemView);
        this.activity=act;
        // Fills the annotated fields from itemView; the adapter writes to them on each bind.
        ButterKnife.bind(this, itemView);
    }
}
