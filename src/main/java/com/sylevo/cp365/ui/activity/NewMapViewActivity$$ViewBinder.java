/*
 * Attaches the address label and the map view from the inflated layout to the map activity's
 * fields, on top of whatever the parent binder attaches. Unbinding runs the parent first and then
 * clears both fields; a layout missing either id makes bind throw.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.baidu.mapapi.map.MapView;
import com.sylevo.o2o.mingyi_guahao.demander.R;

public class NewMapViewActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.NewMapViewActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.addressTv = finder.castView((View) finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'"), R.id.address_tv, "field 'addressTv'");
    target.mapView = finder.castView((View) finder.findRequiredView(source, R.id.bdmapView, "field 'mapView'"), R.id.bdmapView, "field 'mapView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.addressTv = null;
    target.mapView = null;
  }
}
