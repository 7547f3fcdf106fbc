/*
 * Fills the sixteen view fields of a doctor search row holder from its item view, and clears them
 * again. ButterKnife.bind is called in the holder's constructor. It finds this class by the
 * holder's class name plus the $$ViewBinder suffix, then calls bind with the item view as the
 * source. Each field is set in two steps: findRequiredView looks the id up in the source, then
 * castView converts the found view to the field's declared type. The quoted field text only names
 * the field in the error ButterKnife reports when an id is absent or a view has the wrong type.
 */
package com.sylevo.cp365.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class SearchMatchDoctorAdapter$MacthDoctorViewHolder$$ViewBinder<T extends SearchMatchDoctorAdapter$MacthDoctorViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only carries each found view to the cast that
        // follows it.
        View view;
        view = finder.findRequiredView(source, R.id.doctor_details_img_head, "field 'headImg'");
        target.headImg = finder.castView(view, R.id.doctor_details_img_head, "field 'headImg'");
        view = finder.findRequiredView(source, R.id.doctor_details_tv_name, "field 'nameTv'");
        target.nameTv = finder.castView(view, R.id.doctor_details_tv_name, "field 'nameTv'");
        view = finder.findRequiredView(source, R.id.doctor_details_tv_type, "field 'typeTv'");
        target.typeTv = finder.castView(view, R.id.doctor_details_tv_type, "field 'typeTv'");
        view = finder.findRequiredView(source, R.id.doctor_details_tv_greed, "field 'greedTv'");
        target.greedTv = finder.castView(view, R.id.doctor_details_tv_greed, "field 'greedTv'");
        // Field and id names differ here: loveTv takes doctor_details_tv_headzan, and
        // nativeplaceTv below takes doctor_details_tv_local.
        view = finder.findRequiredView(source, R.id.doctor_details_tv_headzan, "field 'loveTv'");
        target.loveTv = finder.castView(view, R.id.doctor_details_tv_headzan, "field 'loveTv'");
        view = finder.findRequiredView(source, R.id.doctor_details_tv_price, "field 'priceTv'");
        target.priceTv = finder.castView(view, R.id.doctor_details_tv_price, "field 'priceTv'");
        view = finder.findRequiredView(source, R.id.doctor_details_checktv, "field 'checkedTextView'");
        target.checkedTextView = finder.castView(view, R.id.doctor_details_checktv, "field 'checkedTextView'");
        view = finder.findRequiredView(source, R.id.doctor_details_tv_distance, "field 'distanceTv'");
        target.distanceTv = finder.castView(view, R.id.doctor_details_tv_distance, "field 'distanceTv'");
        view = finder.findRequiredView(source, R.id.doctor_details_tv_sex, "field 'sexTv'");
        target.sexTv = finder.castView(view, R.id.doctor_details_tv_sex, "field 'sexTv'");
        view = finder.findRequiredView(source, R.id.doctor_details_tv_local, "field 'nativeplaceTv'");
        target.nativeplaceTv = finder.castView(view, R.id.doctor_details_tv_local, "field 'nativeplaceTv'");
        // The three _Two fields are separate views from their unsuffixed namesakes, and the
        // adapter toggles them independently.
        view = finder.findRequiredView(source, R.id.doctor_tv_distance_two, "field 'distanceTv_Two'");
        target.distanceTv_Two = finder.castView(view, R.id.doctor_tv_distance_two, "field 'distanceTv_Two'");
        view = finder.findRequiredView(source, R.id.doctor_tv_greed_two, "field 'greedTv_Two'");
        target.greedTv_Two = finder.castView(view, R.id.doctor_tv_greed_two, "field 'greedTv_Two'");
        view = finder.findRequiredView(source, R.id.doctor_tv_headzan_two, "field 'loveTv_Two'");
        target.loveTv_Two = finder.castView(view, R.id.doctor_tv_headzan_two, "field 'loveTv_Two'");
        view = finder.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
        target.bottomView = finder.castView(view, R.id.bottom_view, "field 'bottomView'");
        // bottomClick maps to click_ll and bottomLl to doctor_details_ll_middle_bottom; both are
        // cast to LinearLayout by their field types.
        view = finder.findRequiredView(source, R.id.click_ll, "field 'bottomClick'");
        target.bottomClick = finder.castView(view, R.id.click_ll, "field 'bottomClick'");
        view = finder.findRequiredView(source, R.id.doctor_details_ll_middle_bottom, "field 'bottomLl'");
        target.bottomLl = finder.castView(view, R.id.doctor_details_ll_middle_bottom, "field 'bottomLl'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field that bind set, in the same order, so the holder stops referencing the
        // row's views; they must be bound again before the holder's views are used.
        target.headImg = null;
        target.nameTv = null;
        target.typeTv = null;
        target.greedTv = null;
        target.loveTv = null;
        target.priceTv = null;
        target.checkedTextView = null;
        target.distanceTv = null;
        target.sexTv = null;
        target.nativeplaceTv = null;
        target.distanceTv_Two = null;
        target.greedTv_Two = null;
        target.loveTv_Two = null;
        target.bottomView = null;
        target.bottomClick = null;
        target.bottomLl = null;
    }
}
