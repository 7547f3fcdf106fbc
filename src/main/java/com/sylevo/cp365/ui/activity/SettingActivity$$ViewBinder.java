/*
 * ButterKnife binder for the settings screen. After the base binder runs, it stores the voice
 * checkbox and attaches click listeners to three rows, sending them to the password, cache and
 * voice handlers. unbind clears only the checkbox, the one view field it sets.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The base binder runs first, so fields bound by BaseActivity are set before these.
        super.bind(finder, target, source);
        target.voiceCheckBox = (CheckBox)finder.castView((View)finder.findRequiredView(source, R.id.voicecheckbox, "field \'voiceCheckBox\'"), R.id.voicecheckbox, "field \'voiceCheckBox\'");
        View view = (View)finder.findRequiredView(source, R.id.fixpassword_rl, "method \'clickFixPWD\'");
        view.setOnClickListener(new SettingActivity$$ViewBinder$1(this, target));
        view = (View)finder.findRequiredView(source, R.id.clearcache_rl, "method \'clickCache\'");
        view.setOnClickListener(new SettingActivity$$ViewBinder$2(this, target));
        view = (View)finder.findRequiredView(source, R.id.message_rl, "method \'setvoice\'");
        view.setOnClickListener(new SettingActivity$$ViewBinder$3(this, target));
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.voiceCheckBox = null;
    }
}
