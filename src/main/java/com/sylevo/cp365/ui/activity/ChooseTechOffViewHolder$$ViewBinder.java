/*
 * Fills a ChooseTechOffViewHolder's name text and container fields from the row view it is given,
 * and clears both on unbind. It has no base binder, so nothing is bound besides these two fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class ChooseTechOffViewHolder$$ViewBinder<T extends ChooseTechOffViewHolder> implements ViewBinder<T> {
    @Override public void bind(Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView throw rather than leave the field null.
        view = finder.findRequiredView(source, R.id.choosetechoff_item_tv_name, "field 'tv_item_name'");
        target.tv_item_name = finder.castView(view, R.id.choosetechoff_item_tv_name, "field 'tv_item_name'");
        view = finder.findRequiredView(source, R.id.choosetechoff_mylinear, "field 'linear_mylinear'");
        target.linear_mylinear = finder.castView(view, R.id.choosetechoff_mylinear, "field 'linear_mylinear'");
    }

    @Override public void unbind(T target) {
        target.tv_item_name = null;
        target.linear_mylinear = null;
    }
}
