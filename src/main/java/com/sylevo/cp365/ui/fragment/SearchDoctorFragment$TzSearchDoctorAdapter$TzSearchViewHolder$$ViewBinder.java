/*
 * Butter Knife binder for the row holder of the fragment's search-doctor adapter. bind looks up
 * eight views by id and casts each one to its field's type, and unbind clears them again. It
 * implements ViewBinder directly, so there is no superclass step, and it attaches no listeners.
 * Every lookup is required, so a row layout that lacks one of these ids fails at bind time with a
 * message naming the field.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class SearchDoctorFragment$TzSearchDoctorAdapter$TzSearchViewHolder$$ViewBinder<T extends SearchDoctorFragment.TzSearchDoctorAdapter.TzSearchViewHolder> implements ViewBinder<T> {
    @Override public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.doctordetails_img_head, "field 'img_item_head'");
        // castView casts to the field's declared type, so the view in the layout must have that
        // type or binding throws with the quoted field text.
        target.img_item_head = finder.castView(view, R.id.doctordetails_img_head, "field 'img_item_head'");
        view = finder.findRequiredView(source, R.id.doctordetails_tv_headzan, "field 'tv_item_love'");
        target.tv_item_love = finder.castView(view, R.id.doctordetails_tv_headzan, "field 'tv_item_love'");
        view = finder.findRequiredView(source, R.id.doctordetails_tv_name, "field 'tv_item_name'");
        target.tv_item_name = finder.castView(view, R.id.doctordetails_tv_name, "field 'tv_item_name'");
        view = finder.findRequiredView(source, R.id.doctordetails_tv_type, "field 'tv_item_type'");
        target.tv_item_type = finder.castView(view, R.id.doctordetails_tv_type, "field 'tv_item_type'");
        view = finder.findRequiredView(source, R.id.doctordetails_tv_distance, "field 'tv_item_distance'");
        target.tv_item_distance = finder.castView(view, R.id.doctordetails_tv_distance, "field 'tv_item_distance'");
        view = finder.findRequiredView(source, R.id.doctordetails_tv_greed, "field 'tv_item_greed'");
        target.tv_item_greed = finder.castView(view, R.id.doctordetails_tv_greed, "field 'tv_item_greed'");
        view = finder.findRequiredView(source, R.id.doctordetails_tv_desc, "field 'tv_item_desc'");
        target.tv_item_desc = finder.castView(view, R.id.doctordetails_tv_desc, "field 'tv_item_desc'");
        view = finder.findRequiredView(source, R.id.doctordetails_view_line, "field 'view_item_line'");
        target.view_item_line = finder.castView(view, R.id.doctordetails_view_line, "field 'view_item_line'");
    }

    /**
     * Clears the same eight fields that bind sets; any field added to bind needs a matching line
     * here.
     */
    @Override public void unbind(T target) {
        target.img_item_head = null;
        target.tv_item_love = null;
        target.tv_item_name = null;
        target.tv_item_type = null;
        target.tv_item_distance = null;
        target.tv_item_greed = null;
        target.tv_item_desc = null;
        target.view_item_line = null;
    }
}
