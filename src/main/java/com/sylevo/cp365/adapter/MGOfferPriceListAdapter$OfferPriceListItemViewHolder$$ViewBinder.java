/*
 * Fills the view fields of an OfferPriceListItemViewHolder from its inflated row, and clears them
 * again. bind looks up each id in the source view through the Finder, casts the view to the
 * field's type and assigns it; ButterKnife.bind in the holder's constructor is what triggers it.
 * unbind sets every field bound here back to null.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.o2o.mingyi_guahao.demander.R;

/**
 * Targets are limited to the offer list holder, whose package-visible fields are assigned
 * directly.
 */
public class MGOfferPriceListAdapter$OfferPriceListItemViewHolder$$ViewBinder<T extends MGOfferPriceListAdapter.OfferPriceListItemViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // findRequiredView fails with an exception when the id is absent from the row, using the
        // quoted field name in its message. castView then converts the found view to the field's
        // declared type, here CircleImageView.
        target.headImg = finder.castView(finder.findRequiredView(source, R.id.doctor_details_img_head, "field \'headImg\'"), R.id.doctor_details_img_head, "field \'headImg\'");
        target.nameTv = finder.castView(finder.findRequiredView(source, R.id.doctor_details_tv_name, "field \'nameTv\'"), R.id.doctor_details_tv_name, "field \'nameTv\'");
        target.typeTv = finder.castView(finder.findRequiredView(source, R.id.doctor_details_tv_type, "field \'typeTv\'"), R.id.doctor_details_tv_type, "field \'typeTv\'");
        target.greedTv = finder.castView(finder.findRequiredView(source, R.id.doctor_details_tv_greed, "field \'greedTv\'"), R.id.doctor_details_tv_greed, "field \'greedTv\'");
        target.loveTv = finder.castView(finder.findRequiredView(source, R.id.doctor_details_tv_headzan, "field \'loveTv\'"), R.id.doctor_details_tv_headzan, "field \'loveTv\'");
        target.priceTv = finder.castView(finder.findRequiredView(source, R.id.doctor_details_tv_price, "field \'priceTv\'"), R.id.doctor_details_tv_price, "field \'priceTv\'");
        target.checkedTextView = finder.castView(finder.findRequiredView(source, R.id.doctor_details_checktv, "field \'checkedTextView\'"), R.id.doctor_details_checktv, "field \'checkedTextView\'");
        target.distanceTv = finder.castView(finder.findRequiredView(source, R.id.doctor_details_tv_distance, "field \'distanceTv\'"), R.id.doctor_details_tv_distance, "field \'distanceTv\'");
        // The "_two" ids are a second set of distance, skill and like views, which the adapter
        // shows or hides depending on orderType.
        target.distanceTv_Two = finder.castView(finder.findRequiredView(source, R.id.doctor_tv_distance_two, "field \'distanceTv_Two\'"), R.id.doctor_tv_distance_two, "field \'distanceTv_Two\'");
        target.greedTv_Two = finder.castView(finder.findRequiredView(source, R.id.doctor_tv_greed_two, "field \'greedTv_Two\'"), R.id.doctor_tv_greed_two, "field \'greedTv_Two\'");
        target.loveTv_Two = finder.castView(finder.findRequiredView(source, R.id.doctor_tv_headzan_two, "field \'loveTv_Two\'"), R.id.doctor_tv_headzan_two, "field \'loveTv_Two\'");
        target.bottomView = finder.castView(finder.findRequiredView(source, R.id.bottom_view, "field \'bottomView\'"), R.id.bottom_view, "field \'bottomView\'");
        target.tvHealthPic = finder.castView(finder.findRequiredView(source, R.id.tv_health_pic, "field \'tvHealthPic\'"), R.id.tv_health_pic, "field \'tvHealthPic\'");
        // Every @Bind field of the holder has one line here and one in unbind; a field bound here
        // but left out of unbind would keep its view afterwards.
        target.bottomClick = finder.castView(finder.findRequiredView(source, R.id.click_ll, "field \'bottomClick\'"), R.id.click_ll, "field \'bottomClick\'");
        target.sexTv = finder.castView(finder.findRequiredView(source, R.id.doctor_details_tv_sex, "field \'sexTv\'"), R.id.doctor_details_tv_sex, "field \'sexTv\'");
        target.nativeplaceTv = finder.castView(finder.findRequiredView(source, R.id.doctor_details_tv_local, "field \'nativeplaceTv\'"), R.id.doctor_details_tv_local, "field \'nativeplaceTv\'");
    }

    @Override
    public void unbind(T target) {
        // After this the holder holds no references to the row's views, and it must be bound again
        // before use.
        target.headImg = null;
        target.nameTv = null;
        target.typeTv = null;
        target.greedTv = null;
        target.loveTv = null;
        target.priceTv = null;
        target.checkedTextView = null;
        target.distanceTv = null;
        target.distanceTv_Two = null;
        target.greedTv_Two = null;
        target.loveTv_Two = null;
        target.bottomView = null;
        target.tvHealthPic = null;
        target.bottomClick = null;
        target.sexTv = null;
        target.nativeplaceTv = null;
    }
}
