/*
 * Binds TrueNameCheckActivity's views for ButterKnife. After the parent binder runs, bind finds
 * each required view by id, casts it into the matching field, and wires the thumbnail and the
 * upload row to the activity's click methods; unbind clears the four view fields after the parent
 * unbinds.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class TrueNameCheckActivity$$ViewBinder<T extends TrueNameCheckActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.name_et, "field 'nameEt'");
    target.nameEt = finder.castView(view, R.id.name_et, "field 'nameEt'");
    view = finder.findRequiredView(source, R.id.usermobile_et, "field 'usermobileEt'");
    target.usermobileEt = finder.castView(view, R.id.usermobile_et, "field 'usermobileEt'");
    view = finder.findRequiredView(source, R.id.useridcard_et, "field 'useridcardEt'");
    target.useridcardEt = finder.castView(view, R.id.useridcard_et, "field 'useridcardEt'");
    view = finder.findRequiredView(source, R.id.checkimg_iv, "field 'checkImgIv' and method 'clickCheckImgIv'");
    target.checkImgIv = finder.castView(view, R.id.checkimg_iv, "field 'checkImgIv'");
    // The thumbnail view both fills checkImgIv and gets a debouncing listener, so quick repeat
    // taps are collapsed before they reach clickCheckImgIv.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.clickCheckImgIv();
      }
    });
    // uploadpic_ll is looked up only to attach its listener; no field holds it, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.uploadpic_ll, "method 'clickUploadPic'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.clickUploadPic();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.nameEt = null;
    target.usermobileEt = null;
    target.useridcardEt = null;
    target.checkImgIv = null;
  }
}
