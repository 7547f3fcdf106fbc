/*
 * Wires the views of the password-change screen into ChangePassWordActivity's fields for
 * ButterKnife: bind looks up each view by its layout id and assigns it, and unbind drops those
 * references. In both methods the superclass binder runs first, so the fields BaseActivity
 * declares are handled before this screen's own. ButterKnife.bind in the activity's onCreate
 * drives bind, so it must come after setContentView for the ids to resolve.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class ChangePassWordActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.ChangePassWordActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  /**
   * Each required lookup fails with the quoted field name if the id is absent from the source.
   * castView then converts the found View to the field's declared type, so the lin1, lin2 and lin3
   * containers become the old, new and repeat password rows.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.lin1, "field 'oldPassWord'");
    target.oldPassWord = finder.castView(view, R.id.lin1, "field 'oldPassWord'");
    view = finder.findRequiredView(source, R.id.lin2, "field 'newPassWord'");
    target.newPassWord = finder.castView(view, R.id.lin2, "field 'newPassWord'");
    view = finder.findRequiredView(source, R.id.password_weak, "field 'passWordWeak'");
    target.passWordWeak = finder.castView(view, R.id.password_weak, "field 'passWordWeak'");
    view = finder.findRequiredView(source, R.id.password_midding, "field 'passWordMidding'");
    target.passWordMidding = finder.castView(view, R.id.password_midding, "field 'passWordMidding'");
    view = finder.findRequiredView(source, R.id.password_strong, "field 'passWordStrong'");
    target.passWordStrong = finder.castView(view, R.id.password_strong, "field 'passWordStrong'");
    view = finder.findRequiredView(source, R.id.xbp_change_psd_ll, "field 'mChagepsdll'");
    target.mChagepsdll = finder.castView(view, R.id.xbp_change_psd_ll, "field 'mChagepsdll'");
    view = finder.findRequiredView(source, R.id.lin3, "field 'repeatPassWord'");
    target.repeatPassWord = finder.castView(view, R.id.lin3, "field 'repeatPassWord'");
    view = finder.findRequiredView(source, R.id.password_change_ok, "field 'okBtn'");
    target.okBtn = finder.castView(view, R.id.password_change_ok, "field 'okBtn'");
  }

  /**
   * Every bound field is set to null after the superclass unbind, so the activity must not use
   * these views after unbinding.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.oldPassWord = null;
    target.newPassWord = null;
    target.passWordWeak = null;
    target.passWordMidding = null;
    target.passWordStrong = null;
    target.mChagepsdll = null;
    target.repeatPassWord = null;
    target.okBtn = null;
  }
}
