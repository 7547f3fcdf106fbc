/*
 * Binds the four views of one service row (image, title, price and check box) to a holder by their
 * layout ids, and clears them on unbind. The holder's constructor calls ButterKnife.bind with its
 * row view, which sends control here with that view as the source.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class OverseasMedicalOtherServiceActivity$OtherServiceViewHolder$$ViewBinder<T extends OverseasMedicalOtherServiceActivity.OtherServiceViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the row layout, and castView fails
        // when the view is not of the field's type; the quoted text names the field in that error.
        view = (View) finder.findRequiredView(source, R.id.other_service_iv, "field 'ivHead'");
        target.ivHead = (ImageView) finder.castView(view, R.id.other_service_iv, "field 'ivHead'");
        view = (View) finder.findRequiredView(source, R.id.other_service_title_tv, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.other_service_title_tv, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.other_service_price_tv, "field 'tvPrice'");
        target.tvPrice = (TextView) finder.castView(view, R.id.other_service_price_tv, "field 'tvPrice'");
        view = (View) finder.findRequiredView(source, R.id.other_service_cb, "field 'cb'");
        target.cb = (CheckBox) finder.castView(view, R.id.other_service_cb, "field 'cb'");
    }
    
    @Override
    public void unbind(T target) {
        // Clearing all four fields drops the holder's references to the row views.
        target.ivHead = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.cb = null;
    }
}
