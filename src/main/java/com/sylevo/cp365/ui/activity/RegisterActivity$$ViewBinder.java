/*
 * Binds RegisterActivity's views and click handlers after the base binder has run. Seven views are
 * cast into fields. Five views get debounced click listeners. The confirm-code button and the
 * register button serve both as fields and as click targets; the yuyin-code text, the call-phone
 * view and the protocol text serve only as click targets. unbind clears the seven fields after the
 * superclass clears its own.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // The field registerEtPhone is bound to the register_et_username id, so the layout must
        // keep this id on the phone input.
        view = finder.findRequiredView(source, R.id.register_et_username, "field 'registerEtPhone'");
        target.registerEtPhone = finder.castView(view, R.id.register_et_username, "field 'registerEtPhone'");
        view = finder.findRequiredView(source, R.id.register_et_password, "field 'registerEtPassword'");
        target.registerEtPassword = finder.castView(view, R.id.register_et_password, "field 'registerEtPassword'");
        view = finder.findRequiredView(source, R.id.register_et_inputconfirmcode, "field 'registerEtInputconfirmcode'");
        target.registerEtInputconfirmcode = finder.castView(view, R.id.register_et_inputconfirmcode, "field 'registerEtInputconfirmcode'");
        // One lookup serves both the field and the listener, and the description names both uses
        // for the missing-view report.
        view = finder.findRequiredView(source, R.id.register_getconfirmcode, "field 'registerGetconfirmcode' and method 'getVetifycode'");
        target.registerGetconfirmcode = finder.castView(view, R.id.register_getconfirmcode, "field 'registerGetconfirmcode'");
        // getVetifycode takes no argument, so the clicked view is not passed on, unlike the three
        // handlers below that receive v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View v
            ) {
                target.getVetifycode();
            }
        });
        view = finder.findRequiredView(source, R.id.register_et_reference, "field 'registerEtReference'");
        target.registerEtReference = finder.castView(view, R.id.register_et_reference, "field 'registerEtReference'");
        view = finder.findRequiredView(source, R.id.register_btn_register, "field 'registerBtnRegister' and method 'onRegister'");
        target.registerBtnRegister = finder.castView(view, R.id.register_btn_register, "field 'registerBtnRegister'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View v
            ) {
                target.onRegister();
            }
        });
        // No click handler is attached here; onRegister reads the checked state at submit time.
        view = finder.findRequiredView(source, R.id.register_cb_protocal, "field 'cbProtocal'");
        target.cbProtocal = finder.castView(view, R.id.register_cb_protocal, "field 'cbProtocal'");
        // These three ids have no field, and each view is looked up only to attach its listener,
        // so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.register_tv_yuyincode, "method 'getYuyinCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View v
            ) {
                target.getYuyinCode(v);
            }
        });
        view = finder.findRequiredView(source, R.id.register_callphone, "method 'callPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View v
            ) {
                target.callPhone(v);
            }
        });
        view = finder.findRequiredView(source, R.id.register_tv_protocal, "method 'getProtocal'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View v
            ) {
                target.getProtocal(v);
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Listeners are not removed here; only the field references are dropped.
        target.registerEtPhone = null;
        target.registerEtPassword = null;
        target.registerEtInputconfirmcode = null;
        target.registerGetconfirmcode = null;
        target.registerEtReference = null;
        target.registerBtnRegister = null;
        target.cbProtocal = null;
    }
}
