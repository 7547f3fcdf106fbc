/*
 * Fills a service row holder's icon, name and description fields from the row view passed as
 * source, and nulls them on unbind. ButterKnife.bind(this, item) in the holder's constructor is
 * what runs this binding.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class RegisterWithDiagnosisActivity$MyRecyclerViewAdapter$ViewHolder$$ViewBinder<T extends RegisterWithDiagnosisActivity.MyRecyclerViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each required lookup throws if the row layout lacks the id, so all three fields are
        // non-null once bind returns.
        target.ivType = (ImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.service_project_iv, "field 'ivType'"), R.id.service_project_iv, "field 'ivType'");
        target.tvType = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.service_project_tv_name, "field 'tvType'"), R.id.service_project_tv_name, "field 'tvType'");
        target.tvExplain = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.service_project_tv_description, "field 'tvExplain'"), R.id.service_project_tv_description, "field 'tvExplain'");
    }

    @Override
    public void unbind(T target) {
        target.ivType = null;
        target.tvType = null;
        target.tvExplain = null;
    }

}
