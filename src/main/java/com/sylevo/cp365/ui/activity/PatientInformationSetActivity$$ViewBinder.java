/*
 * Connects the patient-information screen to its layout. bind first lets the superclass bind its
 * views, then looks up each required view by resource id and casts it into the matching field of
 * the target activity. It also attaches a debounced click handler that calls clickChoose. unbind
 * clears those same fields after the superclass releases its own. Each lookup carries a
 * description string that the finder reports if the id is absent from the layout.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class PatientInformationSetActivity$$ViewBinder<T extends PatientInformationSetActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Each field is looked up and then cast using the same id, so a view of the wrong type
        // fails here during binding rather than later when it is used.
        view = finder.findRequiredView(source, R.id.check_yes, "field 'checkYes'");
        target.checkYes = finder.castView(view, R.id.check_yes, "field 'checkYes'");
        view = finder.findRequiredView(source, R.id.check_no, "field 'checkNo'");
        target.checkNo = finder.castView(view, R.id.check_no, "field 'checkNo'");
        view = finder.findRequiredView(source, R.id.agechooselistview, "field 'agechooselistview'");
        target.agechooselistview = finder.castView(view, R.id.agechooselistview, "field 'agechooselistview'");
        view = finder.findRequiredView(source, R.id.patient_relationship_tv, "field 'patientRelationshipTv'");
        target.patientRelationshipTv = finder.castView(view, R.id.patient_relationship_tv, "field 'patientRelationshipTv'");
        view = finder.findRequiredView(source, R.id.patient_info_name_et, "field 'patient_name_et'");
        target.patient_name_et = finder.castView(view, R.id.patient_info_name_et, "field 'patient_name_et'");
        view = finder.findRequiredView(source, R.id.patient_info_idcard_et, "field 'patient_idcard_et'");
        target.patient_idcard_et = finder.castView(view, R.id.patient_info_idcard_et, "field 'patient_idcard_et'");
        // choose_tv gets no field, only a listener; the debouncing base suppresses rapid repeat
        // clicks, so one tap opens one dialog.
        view = finder.findRequiredView(source, R.id.choose_tv, "method 'clickChoose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View v
            ) {
                target.clickChoose();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Only the six field references are dropped here; the click listener stays attached to its
        // view.
        target.checkYes = null;
        target.checkNo = null;
        target.agechooselistview = null;
        target.patientRelationshipTv = null;
        target.patient_name_et = null;
        target.patient_idcard_et = null;
    }
}
