/*
 * Verifies a phone number with a server-issued code before opening FindPasswordActivity with the
 * phone, the entered code and its codeId. The user requests a code by text (ongetConfirmCode) or
 * voice (getYuyinCode). Either successful response stores codeId, which nextstep requires before
 * it asks the server to validate the entered code. The text path disables the get-code button for
 * a 60-second CountDownTimer. The countingDown flag, shared between that timer and the phone text
 * watcher, keeps the button off until the countdown finishes, and onDestroy cancels the timer.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.caibodata.AuthCodeData;
import com.sylevo.cp365.customview.MyOtherAutoCompleteTextView;
import com.sylevo.cp365.dialog.RegisterYuyinDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import rx.functions.Action1;

public class FindPasswordConfirmActivity extends BaseActivity {

    @Bind(R.id.findpwdconfirm_et_userphone)
    MyOtherAutoCompleteTextView findpwdconfirmetuserphone;
    @Bind(R.id.findpwdconfirm_et_confirmcode)
    EditText findpwdconfirmEtConfirmcode;
    @Bind(R.id.findpwdconfirm_btn_getconfirmcode)
    Button findpwdconfirmBtnGetconfirmcode;
    @Bind(R.id.findpwdconfirm_btn_confirm)
    Button findpwdconfirmBtnConfirm;

    String phone = "";
    String initialType = "0";
    /**
     * Sent as the code type on both send requests, the text one and the voice one.
     */
    String codeType = "1";
    /**
     * Id returned with a sent code; nextstep refuses to validate while it is empty and passes it
     * to validateAuthCode and to the next screen.
     */
    String codeId = "";
    RegisterYuyinDialog yuyinDialog;

    /**
     * 倒计数
     */
    CountDownTimer countDownTimer;
    /**
     * True from the start of a countdown until onFinish. The phone text watcher reads it, so
     * retyping the number cannot re-enable the button mid-countdown.
     */
    boolean countingDown = false;
    String authCode = "";

    /**
     * Last response code from a send request; "0000" marks success in every handler here.
     */
    String resultCode = "";
    String confirmCode = "";
    // "1" requests a voice code, "0" a text message code
    String voiceFlag = "0";
    /**
     * Requests the code by voice. Unlike the text path, it also checks the number's format, and on
     * success it shows a dialog instead of starting the countdown, leaving the get-code button
     * untouched.
     */
    @OnClick(R.id.findPwd_tv_yuyincode) public void getYuyinCode(View view){
        phone = findpwdconfirmetuserphone.getText().toString();
        voiceFlag = "1";
        if (!StringUtil.isEmpty(phone) && StringUtil.isPhoneNumber(phone)) {
            subscribeWithErrorHandler(appClient.sendAuthCode(phone, codeType, voiceFlag),
                    new Action1<AuthCodeData>() {
                        @Override
                        public void call(AuthCodeData authCodeData) {
                            resultCode = authCodeData.getCode();
                            if ("0000".equals(resultCode)) {
                                authCode = authCodeData.getAuth_code();
                                // Storing codeId here lets nextstep validate a voice code the same
                                // way as a text code.
                                codeId = authCodeData.getCodeid();
                                // The dialog is built on the first successful request and reused
                                // for later ones.
                                if (yuyinDialog == null) {
                                    yuyinDialog = new RegisterYuyinDialog(FindPasswordConfirmActivity.this);
                                }
                                yuyinDialog.show();
                            } else {
                                showToast(authCodeData.getMessage());
                            }
                        }
                    }, new ErrorAction(this) {
                        @Override
                        public void call(Throwable throwable ) {
                            super .handleError(throwable);

                        }

                        @Override
                        public final void handleError(Throwable error) {
                            super .handleError(error);
                        }
                    });
        } else {
            showToast("请输入正确的手机号");
        }
    }
    /**
     * Checks the phone, the entered code and codeId in that order and shows a toast for the first
     * one that is empty; only when all three are filled does it ask the server to validate the
     * code.
     */
    @OnClick(R.id.findpwdconfirm_btn_confirm) public void nextstep(){
        phone = findpwdconfirmetuserphone.getText().toString();
        confirmCode = findpwdconfirmEtConfirmcode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast( "请输入手机号");
        } else if (TextUtils.isEmpty(confirmCode)) {
            showToast( "请输入验证码");
        } else if (TextUtils.isEmpty(codeId)) {
            showToast("验证码验证失败，请重新请求验证码");
        } else {
            showProgressDialog("正在验证验证码");
            subscribeWithErrorHandler(
                    appClient.validateAuthCode(phone, codeId == null ? "" : codeId, confirmCode),
                    new Action1<AuthCodeData>() {
                        @Override
                        public void call(AuthCodeData data) {
                            dismissProgressDialog();
                            // A null response only dismisses the progress dialog, and the user
                            // stays on this screen.
                            if (data != null) {
                                if (data.getCode().equals("0000")) {
                                    // The entered code, its codeId and the phone go to the next
                                    // screen through FindPasswordActivity.newIntent.
                                    Intent intent = FindPasswordActivity.newIntent(FindPasswordConfirmActivity.this, confirmCode == null ? "" : confirmCode, codeId, phone);
                                    startActivity(intent);
                                } else {
                                    showToast(data.getMessage());
                                }
                            }
                        }
                    },
                    new ErrorAction(this) {
                        @Override public void call(Throwable throwable) {
                            // Routes to the override below, so the progress dialog shown before
                            // the request is also dismissed on failure.
                            handleError(throwable);
                        }

                        @Override
                        public final void handleError(Throwable error) {
                            super.handleError(error);
                            dismissProgressDialog();
                        }
                    }
            );
        }
    }
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password_confirm);
        setTitle("找回密码");
        // The button starts disabled, and the watcher enables it only at exactly 11 characters.
        // For example, 10 characters keep it off, while 11 turn it on unless a countdown is
        // running.
        findpwdconfirmBtnGetconfirmcode.setEnabled( false);
        findpwdconfirmetuserphone.addTextChangedListener( new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() == 11) {
                    findpwdconfirmBtnGetconfirmcode.setEnabled( !countingDown);
                }
                else {
                    findpwdconfirmBtnGetconfirmcode.setEnabled( false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from updating the button after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
    /**
     * Requests a text-message code. Only emptiness of the phone is checked here, because its
     * length is already gated by the watcher that enables this button.
     */
    @OnClick(R.id.findpwdconfirm_btn_getconfirmcode) public void ongetConfirmCode(){
        phone = findpwdconfirmetuserphone.getText().toString();
        voiceFlag = "0";
        // The progress dialog is shown before the empty check, so the empty-phone branch below
        // must close it too.
        showProgressDialog("正在发送验证码，请稍后...");
        if (!TextUtils.isEmpty(phone)) {
            subscribeWithErrorHandler(appClient.sendAuthCode(phone, codeType, voiceFlag),
                    new Action1<AuthCodeData>() {
                        @Override
                        public void call(AuthCodeData authCodeData) {
                            dismissProgressDialog();
                            resultCode = authCodeData.getCode();
                            // codeId is saved before the result is checked, so an unsuccessful
                            // response also replaces it.
                            codeId = authCodeData.getCodeid();
                            if ("0000".equals(resultCode)) {
                                findpwdconfirmBtnGetconfirmcode.setEnabled(false);
                                // Counts 60000 ms in 1000 ms ticks, and the label shows
                                // millisUntilFinished / 1000. A tick with 59400 ms remaining
                                // therefore displays 59.
                                countDownTimer = new CountDownTimer(60000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        // Disabling again on every tick keeps the button off for
                                        // the whole countdown.
                                        findpwdconfirmBtnGetconfirmcode.setEnabled(false);
                                        findpwdconfirmBtnGetconfirmcode.setText(String.format(getString(R.string.completeprofile_countdown), millisUntilFinished / 1000));
                                    }

                                    @Override
                                    public void onFinish() {
                                        countingDown = false;
                                        findpwdconfirmBtnGetconfirmcode.setEnabled(true);
                                        findpwdconfirmBtnGetconfirmcode.setText("获取验证码");
                                    }
                                };
                                // Set before start, so the watcher treats the countdown as active
                                // from the first tick.
                                countingDown = true;
                                countDownTimer.start();
                            } else {
                                showToast(authCodeData.getMessage());
                                // After a failed send, the button is enabled again so the user can
                                // retry at once.
                                findpwdconfirmBtnGetconfirmcode.setEnabled(true);
                            }
                        }
                    }, new ErrorAction(this) {
                        @Override
                        public void call(Throwable throwable ) {
                            handleError( throwable);

                        }

                        @Override
                        public final void handleError(Throwable error) {
                            // After the shared error handling, re-enables the button and closes
                            // the progress dialog, matching the failed-response branch.
                            super .handleError(error);
                            findpwdconfirmBtnGetconfirmcode.setEnabled(true);
                            dismissProgressDialog();
                        }
                    });
        } else {
            dismissProgressDialog();
            showToast("请输入手机号");
            findpwdconfirmBtnGetconfirmcode.setEnabled(true);
        }
    }
}
