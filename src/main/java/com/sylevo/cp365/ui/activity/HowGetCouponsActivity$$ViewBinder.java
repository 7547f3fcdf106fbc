/*
 * Makes the service phone row of a HowGetCouponsActivity call clickHotLine when tapped, on top of
 * the BaseActivity bindings. No fields are bound, so unbind only delegates to the superclass.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class HowGetCouponsActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.HowGetCouponsActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.service_phone_ll, "method 'clickHotLine'");
        // Debouncing stops a quick double tap from opening the call dialog twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
                    ) {
                target.clickHotLine();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

    }
}
