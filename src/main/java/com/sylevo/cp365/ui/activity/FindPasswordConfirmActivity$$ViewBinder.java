/*
 * Binds the password-recovery confirm screen's views and clicks for ButterKnife. bind fills the
 * activity's four widget fields from the layout and wires three clicks to its methods, and unbind
 * clears those fields again. Both methods call the base binder first, so the parent's bindings are
 * handled before these.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class FindPasswordConfirmActivity$$ViewBinder<T extends FindPasswordConfirmActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is not found in the source; the quoted description names
    // the field or method in that error message.
    view = finder.findRequiredView(source, R.id.findpwdconfirm_et_userphone, "field 'findpwdconfirmetuserphone'");
    target.findpwdconfirmetuserphone = finder.castView(view, R.id.findpwdconfirm_et_userphone, "field 'findpwdconfirmetuserphone'");
    view = finder.findRequiredView(source, R.id.findpwdconfirm_et_confirmcode, "field 'findpwdconfirmEtConfirmcode'");
    target.findpwdconfirmEtConfirmcode = finder.castView(view, R.id.findpwdconfirm_et_confirmcode, "field 'findpwdconfirmEtConfirmcode'");
    view = finder.findRequiredView(source, R.id.findpwdconfirm_btn_getconfirmcode, "field 'findpwdconfirmBtnGetconfirmcode' and method 'ongetConfirmCode'");
    target.findpwdconfirmBtnGetconfirmcode = finder.castView(view, R.id.findpwdconfirm_btn_getconfirmcode, "field 'findpwdconfirmBtnGetconfirmcode'");
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // fires ongetConfirmCode once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ongetConfirmCode();
        }
      });
    view = finder.findRequiredView(source, R.id.findpwdconfirm_btn_confirm, "field 'findpwdconfirmBtnConfirm' and method 'nextstep'");
    target.findpwdconfirmBtnConfirm = finder.castView(view, R.id.findpwdconfirm_btn_confirm, "field 'findpwdconfirmBtnConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.nextstep();
        }
      });
    // This view is needed only for its click, so no field is set and unbind has nothing to clear
    // for it; the clicked view is passed on to getYuyinCode.
    view = finder.findRequiredView(source, R.id.findPwd_tv_yuyincode, "method 'getYuyinCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.getYuyinCode(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.findpwdconfirmetuserphone = null;
    target.findpwdconfirmEtConfirmcode = null;
    target.findpwdconfirmBtnGetconfirmcode = null;
    target.findpwdconfirmBtnConfirm = null;
  }
}
