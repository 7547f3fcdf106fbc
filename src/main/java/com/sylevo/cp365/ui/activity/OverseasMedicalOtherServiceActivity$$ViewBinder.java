/*
 * Binds the activity's list view and confirm button by layout id, after the base class binds its
 * own views, and clears the list reference again on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class OverseasMedicalOtherServiceActivity$$ViewBinder<T extends OverseasMedicalOtherServiceActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        // The base binding runs first, so inherited fields are set before this subclass's fields.
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyvlerView'");
        target.mRecyvlerView = (RecyclerView) finder.castView(view, R.id.include_recyclerview, "field 'mRecyvlerView'");
        view = (View) finder.findRequiredView(source, R.id.other_service_btn, "method 'clickOk'");
        // The debouncing listener sends the button click to clickOk, which returns the checked
        // services and closes the screen.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.clickOk();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Only the list field is cleared here; the click listener stays attached to the button
        // view.
        target.mRecyvlerView = null;
    }
}
