/*
 * Binds the activity's views through ButterKnife: the base activity binder runs first, then the
 * list view and the pull-to-refresh layout are looked up by id and stored in the activity's
 * fields. Unbind clears those fields again.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class RegisterWithDiagnosisActivity$$ViewBinder<T extends RegisterWithDiagnosisActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        // findRequiredView throws when the id is absent, so a layout missing either view stops
        // binding instead of leaving a null field.
        target.rvOrderSuccess = finder.castView((View) finder.findRequiredView(source, R.id.include_recyclerview, "field 'rvOrderSuccess'"), R.id.include_recyclerview, "field 'rvOrderSuccess'");
        target.swiperefreshlayout = finder.castView((View) finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'"), R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.rvOrderSuccess = null;
        target.swiperefreshlayout = null;
    }
}
