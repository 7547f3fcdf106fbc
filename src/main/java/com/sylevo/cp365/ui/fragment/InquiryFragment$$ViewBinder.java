/*
 * Binds the two views InquiryFragment uses, the service-type RecyclerView and the inquiry layout,
 * by looking each up by id in the source and casting it into the target's fields. unbind nulls
 * both fields after the parent binder's unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class InquiryFragment$$ViewBinder<T extends InquiryFragment> extends BaseFragment$$ViewBinder<T> {
    @Override public void bind(Finder finder, T target, Object source) {
        // The superclass binder runs first, then the two fields declared by this fragment are
        // filled.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.inquiry_servicetype, "field 'inquiryServiceType'");
        target.inquiryServiceType = finder.castView(view, R.id.inquiry_servicetype, "field 'inquiryServiceType'");
        view = finder.findRequiredView(source, R.id.inquiry, "field 'inquiry'");
        target.inquiry = finder.castView(view, R.id.inquiry, "field 'inquiry'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.inquiryServiceType = null;
        target.inquiry = null;
    }
}
