/*
 * Binds the register_yuyin_btn field of a RegisterYuyinDialog for ButterKnife. The bind method
 * looks the button up in the source by id and casts it, and the unbind method clears the field
 * again.
 */
package com.sylevo.cp365.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class RegisterYuyinDialog$$ViewBinder<T extends RegisterYuyinDialog> implements ViewBinder<T> {
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, so a successful bind never
    // leaves the field null.
    view = finder.findRequiredView(source, R.id.register_yuyin_btn, "field 'register_yuyin_btn'");
    target.register_yuyin_btn = finder.castView(view, R.id.register_yuyin_btn, "field 'register_yuyin_btn'");
  }

  public void unbind(T target) {
    target.register_yuyin_btn = null;
  }
}
