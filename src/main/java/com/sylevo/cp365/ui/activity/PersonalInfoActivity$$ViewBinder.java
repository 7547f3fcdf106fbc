/*
 * Binds the six profile views of the personal-info screen to the target's fields after the parent
 * binder runs, and nulls the same six on unbind. castView returns the view typed to the receiving
 * field. The same call therefore gives TextView for name, sex and age, and EditText for height,
 * weight and waistline, so the layout's views must match those types.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class PersonalInfoActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.PersonalInfoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.username_tv, "field 'usernameTv'");
    target.usernameTv = finder.castView(view, R.id.username_tv, "field 'usernameTv'");
    view = finder.findRequiredView(source, R.id.usersex_tv, "field 'usersexTv'");
    target.usersexTv = finder.castView(view, R.id.usersex_tv, "field 'usersexTv'");
    view = finder.findRequiredView(source, R.id.userage_tv, "field 'userageTv'");
    target.userageTv = finder.castView(view, R.id.userage_tv, "field 'userageTv'");
    view = finder.findRequiredView(source, R.id.userheight_tv, "field 'userheightTv'");
    target.userheightTv = finder.castView(view, R.id.userheight_tv, "field 'userheightTv'");
    view = finder.findRequiredView(source, R.id.userweight_tv, "field 'userweightTv'");
    target.userweightTv = finder.castView(view, R.id.userweight_tv, "field 'userweightTv'");
    view = finder.findRequiredView(source, R.id.waistline_tv, "field 'waistlineTv'");
    target.waistlineTv = finder.castView(view, R.id.waistline_tv, "field 'waistlineTv'");
  }

  /**
   * Parent unbind runs first, then every view field set in bind is cleared.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.usernameTv = null;
    target.usersexTv = null;
    target.userageTv = null;
    target.userheightTv = null;
    target.userweightTv = null;
    target.waistlineTv = null;
  }
}
