/*
 * Wires the BoundPhoneActivity layout into the activity through ButterKnife. bind first lets the
 * base binder handle its own views. It then looks up each required view by id in source and casts
 * it into the matching activity field. Clickable views also get a listener that calls the
 * activity's handler. unbind clears only those field assignments, so bind must run before the
 * activity reads any of these fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class BoundPhoneActivity$$ViewBinder<T extends BoundPhoneActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Each findRequiredView call fails with its description string when the id is absent from
   * source. A layout missing any of these ids therefore stops binding at that view, and the
   * description names the field and handler method involved.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    // Runs the base class binding first so inherited fields are set before this class's own
    // fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, com.sylevo.o2o.mingyi_guahao.demander.R.id.register_et_username, "field 'et_phone'");
    target.et_phone = finder.castView(view, com.sylevo.o2o.mingyi_guahao.demander.R.id.register_et_username, "field 'et_phone'");
    view = finder.findRequiredView(source, com.sylevo.o2o.mingyi_guahao.demander.R.id.register_et_password, "field 'et_Password'");
    target.et_Password = finder.castView(view, com.sylevo.o2o.mingyi_guahao.demander.R.id.register_et_password, "field 'et_Password'");
    view = finder.findRequiredView(source, com.sylevo.o2o.mingyi_guahao.demander.R.id.register_et_inputconfirmcode, "field 'et_Inputconfirmcode'");
    target.et_Inputconfirmcode = finder.castView(view, com.sylevo.o2o.mingyi_guahao.demander.R.id.register_et_inputconfirmcode, "field 'et_Inputconfirmcode'");
    // This view is both stored in a field and given a click handler; getVetifycode takes no
    // argument, so the clicked view p0 is not passed on.
    view = finder.findRequiredView(source, com.sylevo.o2o.mingyi_guahao.demander.R.id.register_tv_getconfirmcode, "field 'registerGetconfirmcode' and method 'getVetifycode'");
    target.registerGetconfirmcode = finder.castView(view, com.sylevo.o2o.mingyi_guahao.demander.R.id.register_tv_getconfirmcode, "field 'registerGetconfirmcode'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap runs the handler once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.getVetifycode();
        }
      });
    view = finder.findRequiredView(source, com.sylevo.o2o.mingyi_guahao.demander.R.id.register_et_reference, "field 'registerEtReference'");
    target.registerEtReference = finder.castView(view, com.sylevo.o2o.mingyi_guahao.demander.R.id.register_et_reference, "field 'registerEtReference'");
    view = finder.findRequiredView(source, com.sylevo.o2o.mingyi_guahao.demander.R.id.register_cb_protocal, "field 'cbProtocal'");
    target.cbProtocal = finder.castView(view, com.sylevo.o2o.mingyi_guahao.demander.R.id.register_cb_protocal, "field 'cbProtocal'");
    // The register button's click goes to doBoundPhone, which validates the whole form before
    // sending the bind request.
    view = finder.findRequiredView(source, com.sylevo.o2o.mingyi_guahao.demander.R.id.register_btn_register, "field 'register_btn' and method 'doBoundPhone'");
    target.register_btn = finder.castView(view, com.sylevo.o2o.mingyi_guahao.demander.R.id.register_btn_register, "field 'register_btn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.doBoundPhone(p0);
        }
      });
    view = finder.findRequiredView(source, com.sylevo.o2o.mingyi_guahao.demander.R.id.register_reference_rl, "field 'register_reference_rl'");
    target.register_reference_rl = finder.castView(view, com.sylevo.o2o.mingyi_guahao.demander.R.id.register_reference_rl, "field 'register_reference_rl'");
    view = finder.findRequiredView(source, com.sylevo.o2o.mingyi_guahao.demander.R.id.register_callphone_ll, "field 'register_callphone_ll'");
    target.register_callphone_ll = finder.castView(view, com.sylevo.o2o.mingyi_guahao.demander.R.id.register_callphone_ll, "field 'register_callphone_ll'");
    view = finder.findRequiredView(source, com.sylevo.o2o.mingyi_guahao.demander.R.id.register_lockmobile_ll, "field 'register_lockmobile_ll'");
    target.register_lockmobile_ll = finder.castView(view, com.sylevo.o2o.mingyi_guahao.demander.R.id.register_lockmobile_ll, "field 'register_lockmobile_ll'");
    // The next three views are bound only for their click handlers and get no field in the
    // activity.
    view = finder.findRequiredView(source, com.sylevo.o2o.mingyi_guahao.demander.R.id.register_tv_yuyincode, "method 'getYuyinCode'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.getYuyinCode(p0);
        }
      });
    view = finder.findRequiredView(source, com.sylevo.o2o.mingyi_guahao.demander.R.id.register_tv_protocal, "method 'getProtocal'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.getProtocal(p0);
        }
      });
    view = finder.findRequiredView(source, com.sylevo.o2o.mingyi_guahao.demander.R.id.register_callphone, "method 'callPhone'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.callPhone(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    // Clears only the ten fields set in bind; the click listeners attached there stay on the
    // views.
    super.unbind(target);

    target.et_phone = null;
    target.et_Password = null;
    target.et_Inputconfirmcode = null;
    target.registerGetconfirmcode = null;
    target.registerEtReference = null;
    target.cbProtocal = null;
    target.register_btn = null;
    target.register_reference_rl = null;
    target.register_callphone_ll = null;
    target.register_lockmobile_ll = null;
  }
}
