/*
 * ButterKnife binder for the service-list row holder. bind looks up each of the four row views by
 * resource id in the given source and stores it in the matching holder field. unbind sets those
 * same four fields back to null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class ServiceSearchListActivity$MyServiceListAdapter$ViewHolder$$ViewBinder<T extends ServiceSearchListActivity$MyServiceListAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is absent from the inflated row, naming the quoted
        // field in its error. castView then casts the found view to the field's widget type,
        // reporting that same field name if the type does not match.
        target.ivType = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.homepage_service_iv_type, "field \'ivType\'"), R.id.homepage_service_iv_type, "field \'ivType\'");
        target.tvType = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.homepage_service_tv_type, "field \'tvType\'"), R.id.homepage_service_tv_type, "field \'tvType\'");
        target.tvOnlineNumber = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.homepage_service_tv_online_number, "field \'tvOnlineNumber\'"), R.id.homepage_service_tv_online_number, "field \'tvOnlineNumber\'");
        target.tvExplain = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.homepage_service_tv_explain, "field \'tvExplain\'"), R.id.homepage_service_tv_explain, "field \'tvExplain\'");
    }

    @Override
    public void unbind(T target) {
        target.ivType = null;
        target.tvType = null;
        target.tvOnlineNumber = null;
        target.tvExplain = null;
    }
}
