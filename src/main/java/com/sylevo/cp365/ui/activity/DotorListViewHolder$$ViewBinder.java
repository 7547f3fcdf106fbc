/*
 * Binds the name and title text views of a doctor list row into a DotorListViewHolder and clears
 * them on unbind. Both ids are required, so a row layout lacking either one makes bind throw.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class DotorListViewHolder$$ViewBinder<T extends DotorListViewHolder> implements ViewBinder<T> {
    @Override public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.doctor_list_name_tv, "field 'tvDoctorName'");
        target.tvDoctorName = finder.castView(view, R.id.doctor_list_name_tv, "field 'tvDoctorName'");
        view = finder.findRequiredView(source, R.id.doctor_list_zhicheng_tv, "field 'tvDoctorZhiCheng'");
        target.tvDoctorZhiCheng = finder.castView(view, R.id.doctor_list_zhicheng_tv, "field 'tvDoctorZhiCheng'");
    }

    @Override public void unbind(T target) {
        // Clearing the fields stops the holder from keeping the row's views.
        target.tvDoctorName = null;
        target.tvDoctorZhiCheng = null;
    }
}
