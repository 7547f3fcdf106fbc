/*
 * Binds EvaluationActivity's view fields to the views in its inflated layout and clears them
 * again, building on BaseActivity$$ViewBinder so the superclass fields are handled first. bind
 * looks up each view by its numeric id with findRequiredView, casts it to the field's declared
 * type and stores it on the target; it also attaches a click listener that calls target.submit().
 * unbind sets the same seventeen fields back to null. bind must run before the activity touches
 * any of these fields, and after unbind they are null again.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * T is bounded by EvaluationActivity so the generated code can write that class's package-private
 * fields and call its submit() method directly.
 */
public class EvaluationActivity$$ViewBinder<T extends EvaluationActivity> extends BaseActivity$$ViewBinder<T> {


    /**
     * The superclass bind runs first so the inherited view fields are set before this subclass's
     * own. findRequiredView fails with an exception naming the description string when no view has
     * that id, and castView fails the same way when the view is not of the expected type, so a
     * missing or mismatched view stops binding.
     */
    public void bind(Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.toolbarActionbar = ((Toolbar) finder.castView((View) finder.findRequiredView(source, 2131755125, "field 'toolbarActionbar'"), 2131755125, "field 'toolbarActionbar'"));
        target.evaluationDoctorAvatar = ((ImageView) finder.castView((View) finder.findRequiredView(source, 2131755340, "field 'evaluationDoctorAvatar'"), 2131755340, "field 'evaluationDoctorAvatar'"));
        target.doctorTvName = ((TextView) finder.castView((View) finder.findRequiredView(source, 2131755341, "field 'doctorTvName'"), 2131755341, "field 'doctorTvName'"));
        target.doctorsTitle = ((TextView) finder.castView((View) finder.findRequiredView(source, 2131755343, "field 'doctorsTitle'"), 2131755343, "field 'doctorsTitle'"));
        target.doctorBelongHospital = ((TextView) finder.castView((View) finder.findRequiredView(source, 2131755344, "field 'doctorBelongHospital'"), 2131755344, "field 'doctorBelongHospital'"));
        target.doctorBelongDepartment = ((TextView) finder.castView((View) finder.findRequiredView(source, 2131755346, "field 'doctorBelongDepartment'"), 2131755346, "field 'doctorBelongDepartment'"));
        target.rbPatientEvaluation = ((RatingBar) finder.castView((View) finder.findRequiredView(source, 2131755342, "field 'rbPatientEvaluation'"), 2131755342, "field 'rbPatientEvaluation'"));
        target.evaluationContentLl = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131755348, "field 'evaluationContentLl'"), 2131755348, "field 'evaluationContentLl'"));
        target.evaluationEtInput = ((EditText) finder.castView((View) finder.findRequiredView(source, 2131755350, "field 'evaluationEtInput'"), 2131755350, "field 'evaluationEtInput'"));
        target.mFlowlayout = ((TagFlowLayout) finder.castView((View) finder.findRequiredView(source, 2131755349, "field 'mFlowlayout'"), 2131755349, "field 'mFlowlayout'"));
        target.separate = ((TextView) finder.castView((View) finder.findRequiredView(source, 2131755345, "field 'separate'"), 2131755345, "field 'separate'"));
        target.evaluationNurseGetMoneyLl = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131755352, "field 'evaluationNurseGetMoneyLl'"), 2131755352, "field 'evaluationNurseGetMoneyLl'"));
        target.evaluationMoneyEveryTimeTv = ((TextView) finder.castView((View) finder.findRequiredView(source, 2131755354, "field 'evaluationMoneyEveryTimeTv'"), 2131755354, "field 'evaluationMoneyEveryTimeTv'"));
        target.evaluationLl = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131755338, "field 'evaluationLl'"), 2131755338, "field 'evaluationLl'"));
        target.tv_voucher_price = ((TextView) finder.castView((View) finder.findRequiredView(source, 2131755356, "field 'tv_voucher_price'"), 2131755356, "field 'tv_voucher_price'"));
        target.tv_voucher_money = ((TextView) finder.castView((View) finder.findRequiredView(source, 2131755358, "field 'tv_voucher_money'"), 2131755358, "field 'tv_voucher_money'"));
        target.evaluation_coupons_ll = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131755355, "field 'evaluation_coupons_ll'"), 2131755355, "field 'evaluation_coupons_ll'"));
        ((View) finder.findRequiredView(source, 2131755347, "method 'submit'")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click on the button forwards to the activity's submit(), which runs its own
                // validation before sending anything.
                target.submit();
            }
        });
    }

    public void unbind(T target) {
        // The superclass clears its fields first; the nulls below mean the activity holds no view
        // references once unbind has run.
        super.unbind(target);
        target.toolbarActionbar = null;
        target.evaluationDoctorAvatar = null;
        target.doctorTvName = null;
        target.doctorsTitle = null;
        target.doctorBelongHospital = null;
        target.doctorBelongDepartment = null;
        target.rbPatientEvaluation = null;
        target.evaluationContentLl = null;
        target.evaluationEtInput = null;
        target.mFlowlayout = null;
        target.separate = null;
        target.evaluationNurseGetMoneyLl = null;
        target.evaluationMoneyEveryTimeTv = null;
        target.evaluationLl = null;
        target.tv_voucher_price = null;
        target.tv_voucher_money = null;
        target.evaluation_coupons_ll = null;
    }
}
