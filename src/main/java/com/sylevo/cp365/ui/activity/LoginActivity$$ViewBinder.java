/*
 * Connects LoginActivity's layout views and click handlers through ButterKnife. bind looks up each
 * required view by id in source, stores it in the target's field when there is one, and attaches a
 * click listener that forwards to the matching activity method. unbind clears the stored fields.
 * super.bind and super.unbind run first, so BaseActivity's own bindings are handled before these.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.customview.MyOtherAutoCompleteTextView;
import com.sylevo.o2o.mingyi_guahao.demander.R;

/**
 * T is bounded by LoginActivity, so the same binder serves LoginActivity and any subclass of it.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView fails if the id is absent from source, and castView fails if the view
        // has the wrong type; the quoted description names the field in that failure message.
        target.loginEtUsername = finder.castView((View) finder.findRequiredView(source, R.id.login_et_username, "field 'loginEtUsername'"), R.id.login_et_username, "field 'loginEtUsername'");
        target.loginEtPassword = finder.castView((View) finder.findRequiredView(source, R.id.login_et_password, "field 'loginEtPassword'"), R.id.login_et_password, "field 'loginEtPassword'");
        // The same local is reused for every view that needs both a field and a listener, so each
        // listener is attached to the view found just before it.
        View view;
        view = (View) finder.findRequiredView(source, R.id.login_tv_forgetpassword, "field 'loginTvForgetpassword' and method 'forgetPassword'");
        target.loginTvForgetpassword = finder.castView(view, R.id.login_tv_forgetpassword, "field 'loginTvForgetpassword'");
        // ButterKnife's DebouncingOnClickListener drops repeat taps that arrive before the
        // previous click has been handled, so one tap starts one action.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.forgetPassword(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.login_btn_confirm, "field 'loginBtnConfirm' and method 'login'");
        target.loginBtnConfirm = finder.castView(view, R.id.login_btn_confirm, "field 'loginBtnConfirm'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.login(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.login_btn_register, "field 'loginBtnRegister' and method 'register'");
        target.loginBtnRegister = finder.castView(view, R.id.login_btn_register, "field 'loginBtnRegister'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.register(p0);
                    }
                });
        // These three views are bound only to methods, so no field is stored for them.
        // huaweiLogin, doWechatLogin and doQQLogin take no argument, so the clicked view is not
        // passed on.
        view = (View) finder.findRequiredView(source, R.id.login_third_huawei, "method 'huaweiLogin'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.huaweiLogin();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.login_callphone, "method 'callPhone'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.callPhone(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.login_third_wechat, "method 'doWechatLogin'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.doWechatLogin();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.login_third_qq, "method 'doQQLogin'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.doQQLogin();
                    }
                });
    }

    /**
     * Only the five field-bound views are cleared here; the click listeners stay attached to their
     * views.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.loginEtUsername = null;
        target.loginEtPassword = null;
        target.loginTvForgetpassword = null;
        target.loginBtnConfirm = null;
        target.loginBtnRegister = null;
    }
}
