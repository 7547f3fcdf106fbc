/*
 * Links CustomDialog's seven view fields to views in the source and wires its three buttons.
 * bind() finds each view by id, casts it to the field's type and stores it on the target. The
 * full, left and right buttons also get listeners built from this binder and the target; their
 * description strings name fullclick, leftClick and rightClick. unbind() sets the same seven
 * fields back to null.
 */
package com.sylevo.cp365.dialog;

import android.support.percent.PercentFrameLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class CustomDialog$$ViewBinder<T extends CustomDialog> implements ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;

        // findRequiredView reports a missing id using the quoted field text, and castView reports
        // a view whose type does not match the field.
        view = (View) finder.findRequiredView(source, R.id.customdialog_container, "field 'fl_container'");
        target.fl_container = (FrameLayout) finder.castView(view, R.id.customdialog_container, "field 'fl_container'");

        view = (View) finder.findRequiredView(source, R.id.customdialog_btn_full, "field 'btn_full' and method 'fullclick'");
        target.btn_full = (Button) finder.castView(view, R.id.customdialog_btn_full, "field 'btn_full'");
        view.setOnClickListener(new CustomDialog$$ViewBinder$1(this, target));

        view = (View) finder.findRequiredView(source, R.id.customdialog_btn_left, "field 'btn_left' and method 'leftClick'");
        target.btn_left = (Button) finder.castView(view, R.id.customdialog_btn_left, "field 'btn_left'");
        view.setOnClickListener(new CustomDialog$$ViewBinder$2(this, target));

        view = (View) finder.findRequiredView(source, R.id.customdialog_btn_right, "field 'btn_right' and method 'rightClick'");
        target.btn_right = (Button) finder.castView(view, R.id.customdialog_btn_right, "field 'btn_right'");
        view.setOnClickListener(new CustomDialog$$ViewBinder$3(this, target));

        view = (View) finder.findRequiredView(source, R.id.customdialog_pfl_bottom, "field 'pfr_bottom'");
        target.pfr_bottom = (PercentFrameLayout) finder.castView(view, R.id.customdialog_pfl_bottom, "field 'pfr_bottom'");

        view = (View) finder.findRequiredView(source, R.id.customdialog_tv_title, "field 'tv_title'");
        target.tv_title = (TextView) finder.castView(view, R.id.customdialog_tv_title, "field 'tv_title'");

        view = (View) finder.findRequiredView(source, R.id.customdialog_rl_title, "field 'rl_title'");
        target.rl_title = (RelativeLayout) finder.castView(view, R.id.customdialog_rl_title, "field 'rl_title'");
    }

    /**
     * Clears only the field references; the click listeners set in bind() stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.fl_container = null;
        target.btn_full = null;
        target.btn_left = null;
        target.btn_right = null;
        target.pfr_bottom = null;
        target.tv_title = null;
        target.rl_title = null;
    }

}
