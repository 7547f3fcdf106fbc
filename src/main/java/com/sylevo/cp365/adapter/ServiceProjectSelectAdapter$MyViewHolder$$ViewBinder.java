/*
 * Assigns and clears the five view fields of a service project row holder. ButterKnife.bind,
 * called in the holder's constructor, finds this class by the holder's class name plus
 * $$ViewBinder and calls bind with the item view as the source. Each id must first exist in that
 * view, and the found view is then cast to the field's type. The quoted text names the field in
 * the error reported if either step fails.
 */
package com.sylevo.cp365.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class ServiceProjectSelectAdapter$MyViewHolder$$ViewBinder<T extends ServiceProjectSelectAdapter$MyViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.service_project_iv, "field 'serviceProjectIv'");
        target.serviceProjectIv = finder.castView(view, R.id.service_project_iv, "field 'serviceProjectIv'");
        view = finder.findRequiredView(source, R.id.service_project_tv_name, "field 'serviceProjectTvName'");
        target.serviceProjectTvName = finder.castView(view, R.id.service_project_tv_name, "field 'serviceProjectTvName'");
        view = finder.findRequiredView(source, R.id.service_project_tv_description, "field 'serviceProjectTvDescription'");
        target.serviceProjectTvDescription = finder.castView(view, R.id.service_project_tv_description, "field 'serviceProjectTvDescription'");
        // serviceProjectItemRl takes a RelativeLayout and serviceProjectItemLl a LinearLayout,
        // following the field types.
        view = finder.findRequiredView(source, R.id.service_project_item_rl, "field 'serviceProjectItemRl'");
        target.serviceProjectItemRl = finder.castView(view, R.id.service_project_item_rl, "field 'serviceProjectItemRl'");
        view = finder.findRequiredView(source, R.id.service_project_item_ll, "field 'serviceProjectItemLl'");
        target.serviceProjectItemLl = finder.castView(view, R.id.service_project_item_ll, "field 'serviceProjectItemLl'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field that bind assigned, dropping the holder's references to the row's
        // views.
        target.serviceProjectIv = null;
        target.serviceProjectTvName = null;
        target.serviceProjectTvDescription = null;
        target.serviceProjectItemRl = null;
        target.serviceProjectItemLl = null;
    }
}
