/*
 * Looks up the fragment's title text view and horizontal list by resource id after the base class
 * binds its own views, and casts each one to its field type. findRequiredView fails with the
 * quoted field name if the layout lacks the view. Unbind clears both fields.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.sylevo.cp365.customview.HorizontalListView;
import com.sylevo.o2o.mingyi_guahao.demander.R;

public class NumPickerFragment$$ViewBinder<T extends NumPickerFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.list, "field 'mHllist'");
    target.mHllist = (HorizontalListView) finder.castView(view, R.id.list, "field 'mHllist'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.title = null;
    target.mHllist = null;
  }
}
