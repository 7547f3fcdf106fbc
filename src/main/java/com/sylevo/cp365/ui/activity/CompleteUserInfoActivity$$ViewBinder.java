/*
 * Connects CompleteUserInfoActivity's annotated fields and click handlers to the views of its
 * layout through ButterKnife's Finder. bind looks up each required view by id and casts it to the
 * field's type. For the two sex avatars and the next-step button, it also attaches a click
 * listener that calls the matching activity method. unbind clears the same eight fields, and both
 * methods run the BaseActivity binder first.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.customview.PickerUI.PickerUI;
import com.sylevo.o2o.mingyi_guahao.demander.R;

public class CompleteUserInfoActivity$$ViewBinder<T extends CompleteUserInfoActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        // findRequiredView fails with the description string if the layout has no view with this
        // id, so a missing or renamed id shows up at bind time rather than as a later null.
        target.completeinfoEtName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.completeinfo_et_name, "field 'completeinfoEtName'"), R.id.completeinfo_et_name, "field 'completeinfoEtName'");
        View view;
        // One lookup serves both the field and its click handler, which is why the view is kept in
        // a local and reused.
        view = (View) finder.findRequiredView(source, R.id.ibMale, "field 'ibMale' and method 'getMaleSex'");
        target.ibMale = (CircleImageView) finder.castView(view, R.id.ibMale, "field 'ibMale'");
        // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to
        // getMaleSex.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.getMaleSex(clicked);
            }
        });
        target.sexcheckedIvMale = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.sexchecked_iv_male, "field 'sexcheckedIvMale'"), R.id.sexchecked_iv_male, "field 'sexcheckedIvMale'");
        view = (View) finder.findRequiredView(source, R.id.ibFemale, "field 'ibFemale' and method 'getFemaleSex'");
        target.ibFemale = (CircleImageView) finder.castView(view, R.id.ibFemale, "field 'ibFemale'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.getFemaleSex(clicked);
            }
        });
        target.sexcheckedIvFemale = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.sexchecked_iv_female, "field 'sexcheckedIvFemale'"), R.id.sexchecked_iv_female, "field 'sexcheckedIvFemale'");
        target.tvFemale = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvFemale, "field 'tvFemale'"), R.id.tvFemale, "field 'tvFemale'");
        // The button's click runs nextStep, which validates the input and starts the profile
        // update.
        view = (View) finder.findRequiredView(source, R.id.completeInfo_btn_nextstep, "field 'completeInfoBtnNextstep' and method 'nextStep'");
        target.completeInfoBtnNextstep = (Button) finder.castView(view, R.id.completeInfo_btn_nextstep, "field 'completeInfoBtnNextstep'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.nextStep(clicked);
            }
        });
        target.mPickerUI = (PickerUI) finder.castView((View) finder.findRequiredView(source, R.id.picker_ui_view, "field 'mPickerUI'"), R.id.picker_ui_view, "field 'mPickerUI'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulling every field bound above lets the activity drop its view references; a field
        // added to bind needs a matching line here.
        target.completeinfoEtName = null;
        target.ibMale = null;
        target.sexcheckedIvMale = null;
        target.ibFemale = null;
        target.sexcheckedIvFemale = null;
        target.tvFemale = null;
        target.completeInfoBtnNextstep = null;
        target.mPickerUI = null;
    }
}
