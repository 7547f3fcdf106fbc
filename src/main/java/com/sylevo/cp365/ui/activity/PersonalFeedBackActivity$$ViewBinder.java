/*
 * Binds the feedback screen's text box and submit button to the target's fields by id, after the
 * parent binder has bound its own views. On unbind it clears both fields after the parent unbind
 * runs.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class PersonalFeedBackActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.PersonalFeedBackActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description when the layout lacks this id, so
    // both views must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.my_feedback_edit, "field 'myFeedbackEdit'");
    target.myFeedbackEdit = finder.castView(view, R.id.my_feedback_edit, "field 'myFeedbackEdit'");
    view = finder.findRequiredView(source, R.id.my_feedback_commit_btn, "field 'myFeedbackCommitBtn'");
    target.myFeedbackCommitBtn = finder.castView(view, R.id.my_feedback_commit_btn, "field 'myFeedbackCommitBtn'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.myFeedbackEdit = null;
    target.myFeedbackCommitBtn = null;
  }
}
