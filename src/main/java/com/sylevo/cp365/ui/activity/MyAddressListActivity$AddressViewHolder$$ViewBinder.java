/*
 * Binds the five views of one list row, looking each one up by id in the row view and storing it
 * in the matching field of the view holder. Unbind sets those fields back to null. It has no
 * parent binder, so only these fields are touched.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class MyAddressListActivity$AddressViewHolder$$ViewBinder<T extends MyAddressListActivity.AddressViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {

    View view;
    // findRequiredView fails if the row layout lacks this id, and the quoted field name appears in
    // that error.
    view = finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.address_tv, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.sex_tv, "field 'sexTv'");
    target.sexTv = finder.castView(view, R.id.sex_tv, "field 'sexTv'");
    view = finder.findRequiredView(source, R.id.age_tv, "field 'ageTv'");
    target.ageTv = finder.castView(view, R.id.age_tv, "field 'ageTv'");
    view = finder.findRequiredView(source, R.id.check_iv, "field 'checkIv'");
    target.checkIv = finder.castView(view, R.id.check_iv, "field 'checkIv'");
    view = finder.findRequiredView(source, R.id.item_address_layout, "field 'itemLayout'");
    target.itemLayout = finder.castView(view, R.id.item_address_layout, "field 'itemLayout'");
  }

  @Override public void unbind(T target) {
    target.addressTv = null;
    target.sexTv = null;
    target.ageTv = null;
    target.checkIv = null;
    target.itemLayout = null;
  }
}
