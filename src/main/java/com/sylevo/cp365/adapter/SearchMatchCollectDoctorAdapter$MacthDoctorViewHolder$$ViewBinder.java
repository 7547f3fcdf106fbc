/*
 * Fills the view fields of a SearchMatchCollectDoctorAdapter row holder through ButterKnife's
 * ViewBinder contract. bind looks up each view by its id in the source view, casts it to the
 * field's type and stores it in the holder. The field name is passed along for error messages.
 * unbind sets the same fields back to null. The holder's own @Bind annotations must list the same
 * ids and fields as this binder, so changing one means changing the other.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.o2o.mingyi_guahao.demander.R;

public class SearchMatchCollectDoctorAdapter$MacthDoctorViewHolder$$ViewBinder<T extends SearchMatchCollectDoctorAdapter.MacthDoctorViewHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, T holder, Object source) {
		// Each view is required: if an id is absent from the row layout or has a different view
		// type, binding fails and names the field involved.
		holder.headImg = ((CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.doctor_details_img_head, "field 'headImg'"), R.id.doctor_details_img_head, "field 'headImg'"));
		holder.nameTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.doctor_details_tv_name, "field 'nameTv'"), R.id.doctor_details_tv_name, "field 'nameTv'"));
		holder.typeTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.doctor_details_tv_type, "field 'typeTv'"), R.id.doctor_details_tv_type, "field 'typeTv'"));
		holder.greedTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.doctor_details_tv_greed, "field 'greedTv'"), R.id.doctor_details_tv_greed, "field 'greedTv'"));
		holder.loveTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.doctor_details_tv_headzan, "field 'loveTv'"), R.id.doctor_details_tv_headzan, "field 'loveTv'"));
		holder.priceTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.doctor_details_tv_price, "field 'priceTv'"), R.id.doctor_details_tv_price, "field 'priceTv'"));
		holder.checkedTextView = ((CheckedTextView) finder.castView((View) finder.findRequiredView(source, R.id.doctor_details_checktv, "field 'checkedTextView'"), R.id.doctor_details_checktv, "field 'checkedTextView'"));
		holder.distanceTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.doctor_details_tv_distance, "field 'distanceTv'"), R.id.doctor_details_tv_distance, "field 'distanceTv'"));
		holder.distanceTv_Two = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.doctor_tv_distance_two, "field 'distanceTv_Two'"), R.id.doctor_tv_distance_two, "field 'distanceTv_Two'"));
		holder.greedTv_Two = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.doctor_tv_greed_two, "field 'greedTv_Two'"), R.id.doctor_tv_greed_two, "field 'greedTv_Two'"));
		holder.loveTv_Two = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.doctor_tv_headzan_two, "field 'loveTv_Two'"), R.id.doctor_tv_headzan_two, "field 'loveTv_Two'"));
		// The click area is the LinearLayout that the adapter gives a listener in management mode.
		holder.bottomClick = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.click_ll, "field 'bottomClick'"), R.id.click_ll, "field 'bottomClick'"));
	}

	/**
	 * Releases every bound view reference that bind set, leaving the holder without views.
	 */
	@Override
	public void unbind(T holder) {
		holder.headImg = null;
		holder.nameTv = null;
		holder.typeTv = null;
		holder.greedTv = null;
		holder.loveTv = null;
		holder.priceTv = null;
		holder.checkedTextView = null;
		holder.distanceTv = null;
		holder.distanceTv_Two = null;
		holder.greedTv_Two = null;
		holder.loveTv_Two = null;
		holder.bottomClick = null;
	}
}
