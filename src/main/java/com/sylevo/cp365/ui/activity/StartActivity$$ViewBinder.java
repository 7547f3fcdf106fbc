/*
 * Binds StartActivity's views for ButterKnife: bind runs the parent binder, then finds the
 * required gif_imgview view and casts it into gifImg; unbind clears that field after the parent
 * unbinds.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class StartActivity$$ViewBinder<T extends StartActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.gif_imgview, "field 'gifImg'");
    target.gifImg = finder.castView(view, R.id.gif_imgview, "field 'gifImg'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.gifImg = null;
  }
}
