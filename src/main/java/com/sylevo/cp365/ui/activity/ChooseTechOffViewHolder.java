/*
 * Holds the views of one department row, found by ButterKnife in the choosetechoff_item layout
 * that ChooseTechOffAdapter inflates: a checkable name and a second-level layout that the adapter
 * hides.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.customview.MySecondTechOffLinearLayout;
import com.sylevo.o2o.mingyi_guahao.demander.R;

class ChooseTechOffViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.choosetechoff_item_tv_name)
    CheckedTextView tv_item_name;
    @Bind(R.id.choosetechoff_mylinear)
    /**二级科室**/
    MySecondTechOffLinearLayout linear_mylinear;

    final ChooseTechOffAdapter adapter;

    public ChooseTechOffViewHolder(ChooseTechOffAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Binding in the constructor sets the annotated fields before onBindViewHolder uses them.
        ButterKnife.bind(this, itemView);
    }
}
