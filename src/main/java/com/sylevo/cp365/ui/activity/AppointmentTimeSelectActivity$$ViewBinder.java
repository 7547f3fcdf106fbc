/*
 * Binds the views of AppointmentTimeSelectActivity's layout to its fields through ButterKnife and
 * attaches two click handlers, so the activity's view fields are usable only after bind has run.
 * bind finds each view by id, casts it to the field's type and stores it, and unbind sets the same
 * fields back to null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.customview.PickerUI.PickerUI;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import pickaddress.wheel.widget.views.WheelView;

public class AppointmentTimeSelectActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.AppointmentTimeSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field or method when the id is absent
    // from the layout, so every id used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.ll_transparent, "field 'llTransparent'");
    target.llTransparent = finder.castView(view, R.id.ll_transparent, "field 'llTransparent'");
    view = finder.findRequiredView(source, R.id.time_tv_default, "field 'timeTvDefault'");
    target.timeTvDefault = finder.castView(view, R.id.time_tv_default, "field 'timeTvDefault'");
    // One lookup both fills timeLlDefault and gets the click listener; the debouncing listener
    // suppresses rapid repeat taps before calling clickAtNow.
    view = finder.findRequiredView(source, R.id.time_ll_default, "field 'timeLlDefault' and method 'clickAtNow'");
    target.timeLlDefault = finder.castView(view, R.id.time_ll_default, "field 'timeLlDefault'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.clickAtNow();
        }
      });
    view = finder.findRequiredView(source, R.id.wv_time_selector, "field 'wvTimeSelector'");
    target.wvTimeSelector = finder.castView(view, R.id.wv_time_selector, "field 'wvTimeSelector'");
    view = finder.findRequiredView(source, R.id.picker_ui_view, "field 'mPickerUI'");
    target.mPickerUI = finder.castView(view, R.id.picker_ui_view, "field 'mPickerUI'");
    view = finder.findRequiredView(source, R.id.title, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title, "field 'title_tv'");
    // yes_tv is bound only to its click handler and has no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.yes_tv, "method 'clickYesTv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.clickYesTv();
        }
      });
  }

  /**
   * Only the six stored fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.llTransparent = null;
    target.timeTvDefault = null;
    target.timeLlDefault = null;
    target.wvTimeSelector = null;
    target.mPickerUI = null;
    target.title_tv = null;
  }
}
