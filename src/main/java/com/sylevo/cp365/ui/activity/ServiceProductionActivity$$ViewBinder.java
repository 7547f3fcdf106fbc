/*
 * Binds ServiceProductionActivity's WebView field to the required view wv_introdution when the
 * activity is bound, and clears it on unbind; base-class bindings run first.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class ServiceProductionActivity$$ViewBinder<T extends ServiceProductionActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.wv_introdution, "field 'wv_introdution'");
        // findRequiredView fails if the layout lacks this id, and the view is cast to the field's
        // type.
        target.wv_introdution = finder.castView(view, R.id.wv_introdution, "field 'wv_introdution'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.wv_introdution = null;
    }
}
