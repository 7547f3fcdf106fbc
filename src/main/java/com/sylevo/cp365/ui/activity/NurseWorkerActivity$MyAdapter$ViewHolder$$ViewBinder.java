/*
 * Fills the five view fields of a service-item row holder by looking each id up in the row view,
 * and sets all five back to null on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class NurseWorkerActivity$MyAdapter$ViewHolder$$ViewBinder<T extends NurseWorkerActivity$MyAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup uses findRequiredView, which fails with the quoted field description when
        // the layout lacks the id, and then castView, which reports the same description if the
        // found view is not the declared type.
        target.serviceProjectIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.service_project_iv, "field 'serviceProjectIv'"), R.id.service_project_iv, "field 'serviceProjectIv'");
        target.serviceProjectTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.service_project_tv_name, "field 'serviceProjectTvName'"), R.id.service_project_tv_name, "field 'serviceProjectTvName'");
        target.serviceProjectTvDescription = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.service_project_tv_description, "field 'serviceProjectTvDescription'"), R.id.service_project_tv_description, "field 'serviceProjectTvDescription'");
        target.serviceProjectItemRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.service_project_item_rl, "field 'serviceProjectItemRl'"), R.id.service_project_item_rl, "field 'serviceProjectItemRl'");
        target.serviceProjectItemLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.service_project_item_ll, "field 'serviceProjectItemLl'"), R.id.service_project_item_ll, "field 'serviceProjectItemLl'");
    }

    @Override
    public void unbind(T target) {
        // Unbind clears exactly the fields that bind assigned, so a new bound field has to be
        // added to both methods.
        target.serviceProjectIv = null;
        target.serviceProjectTvName = null;
        target.serviceProjectTvDescription = null;
        target.serviceProjectItemRl = null;
        target.serviceProjectItemLl = null;
    }
}
