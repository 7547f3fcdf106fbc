/*
 * Collects a phone number, password, verification code and optional reference, then sends them to
 * appClient.boundPhone. On a "0000" response it stores the returned token, session and account and
 * moves on to CompleteUserInfoActivity. A code must be requested first through getVetifycode or
 * getYuyinCode, because both set codeId and doBoundPhone rejects an empty codeId. A text watcher
 * on the phone field enables or disables the get-code button using per-number CaiboSetting entries
 * and a 60-second cooldown shown by a CountDownTimer, which onDestroy cancels. Extras from
 * newIntent supply the third-party values that change the layout and are sent with the bind
 * request.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.AuthCodeData;
import com.sylevo.cp365.caibodata.RegisterData;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.customview.MyAutoCompleteTextView;
import com.sylevo.cp365.dialog.RegisterYuyinDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import rx.functions.Action1;

public class BoundPhoneActivity extends BaseActivity {

    /**
     * Packs the three third-party values under the extra keys that onCreate reads back. thirdType
     * "0" switches the screen into its bind layout, while loginSource and thirdLoginId are passed
     * unchanged to boundPhone.
     */
    public static Intent newIntent(Context context,String thirdType,String loginSource,String thirdLoginId) {

        Intent intent = new Intent(context, BoundPhoneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_formthird", thirdType);
        bundle.putString("key_loginsource", loginSource);
        bundle.putString("key_thirdLoginId", thirdLoginId);
        intent.putExtras(bundle);
        return intent;
    }

    @Bind(R.id.register_et_username)
    MyAutoCompleteTextView et_phone;
    @Bind(R.id.register_et_password)
    MyAutoCompleteTextView et_Password;
    @Bind(R.id.register_et_inputconfirmcode)
    EditText et_Inputconfirmcode;
    @Bind(R.id.register_tv_getconfirmcode)
    Button registerGetconfirmcode;
    @Bind(R.id.register_et_reference)
    MyAutoCompleteTextView registerEtReference;
    @Bind(R.id.register_cb_protocal)
    CheckBox cbProtocal;
    @Bind(R.id.register_btn_register)
    Button register_btn;
    @Bind(R.id.register_reference_rl)
    RelativeLayout register_reference_rl;
    @Bind(R.id.register_callphone_ll)
    LinearLayout register_callphone_ll;
    @Bind(R.id.register_lockmobile_ll)
    LinearLayout register_lockmobile_ll;

    /**
     * Last result code from sendAuthCode; "0000" counts as success there, as it does for the bind
     * response.
     */
    String responseCode;

    /**
     * Request parameters and form state shared between handlers: authType goes with every code
     * request and registerSource with the bind request. codeMode is "0" for getVetifycode and "1"
     * for getYuyinCode, and codeId stays empty until a code request succeeds. phoneNumber also
     * keeps the number last used, which the text watcher compares against the field.
     */
    String authType = "3", passwordType = "1", protocolType = "1", registerSource = "2", codeId = "", authCode = "", phoneNumber = "", password = "", reference = "", codeMode = "0";

    /**
     * Holds the latest cooldown timer so onDestroy can cancel it; each new cooldown replaces this
     * reference.
     */
    CountDownTimer countDownTimer;

    private String protocolUrl = "http://m.service.example/yhb/project-yhxy.shtml";
    /**
     * Created on the first successful getYuyinCode response and reused afterwards.
     */
    RegisterYuyinDialog yuyinDialog;

    /**
     * Stay empty unless supplied through newIntent extras.
     */
    String thirdType = "",loginSource = "", thirdLoginId = "";

    @OnClick(R.id.register_callphone)
    public void callPhone(View view) {
        // ACTION_CALL places the call directly instead of opening the dialer, which on Android
        // requires the CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + "400-000-0000");
        intent.setData(data);
        startActivity(intent);
    }

    @OnClick(R.id.register_btn_register)
    public void doBoundPhone(View view) {

        // Reads the fields into shared state before validating. The checks run in order and only
        // the first failing one shows its toast. For example, an invalid number with an empty
        // password reports only the number.
        phoneNumber = et_phone.getText().toString();
        password = et_Password.getText().toString();
        reference = registerEtReference.getText().toString();
        if (StringUtil.isEmpty(phoneNumber)) {
            showToast("请输入手机号");
        } else if (!StringUtil.isMobileNumber(phoneNumber)) {
            showToast("请输入正确的手机号");
        } else if (StringUtil.isEmpty(password)) {
            showToast("请输入密码");
        } else if (Util.isSame(phoneNumber, password)) {
            showToast("密码不能和手机号相同");
        } else if (Util.checkPassword(password) != 0) {
            showToast("密码不符合规则");
        } else if (TextUtils.isEmpty(et_Inputconfirmcode.getText().toString())) {
            showToast("请输入验证码");
        } else if (TextUtils.isEmpty(codeId)) {
            showToast("验证码验证失败，请重新请求验证码");
        } else if (!cbProtocal.isChecked()) {
            showToast("请同意使用协议");
        } else {
            showProgressDialog("正在注册，请稍后...");
            // The null guards send "" in place of null for the code, codeId and reference.
            subscribeWithErrorHandler(appClient.boundPhone(phoneNumber, password, et_Inputconfirmcode.getText().toString() == null ? "" : et_Inputconfirmcode.getText().toString(),
                    codeId == null ? "" : codeId, reference == null ? "" : reference, registerSource,loginSource,thirdLoginId), new Action1() {
                @Override
                public void call(Object o) {
                    RegisterData resultData = (RegisterData) o;
                    dismissProgressDialog();
                    // Any code other than "0000" shows the server's message and leaves the form as
                    // it is for another attempt.
                    if ("0000".equals(resultData.getCode())) {
                        UserInfo userInfo = resultData.getUser();
                        Account account = new Account();
                        // Appending "" turns the user id into a String whatever its declared type.
                        account.userId = userInfo.getUserId() + "";
                        account.userMobile = userInfo.getUserMobile();
                        account.trueName = userInfo.getUserRealName();
                        // nickName is saved empty here instead of being taken from userInfo.
                        account.nickName = "";
                        account.userType = userInfo.getUserType();
                        account.userName = userInfo.getUserName();
                        account.userAccountStatus = userInfo.getUserAccountStatus();
                        account.userStatus = userInfo.getUserStatus();
                        account.userIdCardNo = userInfo.getUserIdCardNo();
                        // Token, session id, account and user id are all stored before leaving;
                        // finish removes this screen from the back stack.
                        CaiboApp.getInstance().setToken(resultData.getToken());
                        appClient.saveSessionId(resultData.getSessionId());
                        accountManager.saveAccount(account);
                        CaiboSetting.putString(BoundPhoneActivity.this, "userid", account.userId);
                        Intent intent = new Intent(BoundPhoneActivity.this, CompleteUserInfoActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        showToast(resultData.getMessage());
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void handleError(Throwable throwable) {
                    // Lets ErrorAction do its base handling, then closes the progress dialog
                    // opened before the request.
                    super.handleError(throwable);
                    dismissProgressDialog();
                }
            });
        }

    }

    @OnClick(R.id.register_tv_protocal)
    public void getProtocal(View view) {
        // Opens the agreement page in ServiceProductionActivity, which receives the page address
        // through the h5_url extra.
        Intent intent = new Intent(BoundPhoneActivity.this, ServiceProductionActivity.class);
        intent.putExtra("h5_url", "http://m.service.example/hzb/project-yhxy.shtml");
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boundphone);
        // The get-code button starts disabled; the phone field's watcher enables it once a number
        // is typed.
        registerGetconfirmcode.setEnabled(false);
        // Each extra is read only if present, so each field keeps its "" default otherwise.
        if(getIntent().hasExtra("key_formthird")){
            thirdType = getIntent().getExtras().getString("key_formthird");
        }
        if(getIntent().hasExtra("key_loginsource")){
            loginSource = getIntent().getExtras().getString("key_loginsource");
        }
        if(getIntent().hasExtra("key_thirdLoginId")){
            thirdLoginId = getIntent().getExtras().getString("key_thirdLoginId");
        }
        // thirdType "0" turns the page into a bind form: new button label, reference and call rows
        // hidden, lock-mobile row shown.
        if(!StringUtil.isEmpty(thirdType)&&thirdType.equals("0")){
            register_btn.setText("绑定手机号");
            register_reference_rl.setVisibility(View.GONE);
            register_callphone_ll.setVisibility(View.GONE);
            register_lockmobile_ll.setVisibility(View.VISIBLE);
        }

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty or null field always disables the button.
                if (s != null
                        && !("".equals(s.toString()))) {

                    // With no entry under number + LOGIN + "0", the button follows the number +
                    // LOGIN + "1" entry and is enabled only when that entry is "0", which is also
                    // the default when it is absent.
                    if (CaiboSetting.getString(BoundPhoneActivity.this, et_phone.getText().toString() + CaiboSetting.LOGIN
                            + "0", "").equals("")) {

                        if (CaiboSetting.getString(BoundPhoneActivity.this, et_phone.getText().toString()
                                + CaiboSetting.LOGIN + "1", "0").equals("0")) {
                            registerGetconfirmcode.setEnabled(true);
                        } else {
                            registerGetconfirmcode.setEnabled(false);
                        }

                    } else {
                        // When the typed number equals the one last used, the cooldown is checked
                        // against the time stored under number + LOGIN. A different number simply
                        // enables the button and resets its "1" entry to "0".
                        if (phoneNumber.equals(StringUtil.isEmpty(et_phone.getText().toString()) ? ""
                                : et_phone.getText()
                                .toString())) {
                            String time = CaiboSetting.getString(
                                    BoundPhoneActivity.this, et_phone.getText().toString()
                                            + CaiboSetting.LOGIN,
                                    "0");
                            // At least 60000 ms since the stored time ends the cooldown and resets
                            // the "1" entry to "0". Otherwise the entry is marked "2" and a timer
                            // runs for the remainder. Example: a time stored 20000 ms ago gives
                            // 60000 - 20000 = 40000 ms, so the label counts down from about 40
                            // seconds.
                            if (System.currentTimeMillis()
                                    - Long.parseLong(time) >= 60000) {

                                registerGetconfirmcode.setEnabled(true);

                                CaiboSetting.putString(
                                        BoundPhoneActivity.this, et_phone.getText().toString()
                                                + CaiboSetting.LOGIN + "1",
                                        "0");

                            } else {
                                registerGetconfirmcode.setEnabled(false);
                                CaiboSetting.putString(
                                        BoundPhoneActivity.this, et_phone.getText().toString()
                                                + CaiboSetting.LOGIN + "1",
                                        "2");

                                // The duration is the rest of the 60-second window. Each tick
                                // writes the remaining whole seconds into the
                                // completeprofile_countdown format, and onFinish restores the
                                // label and re-enables the button.
                                countDownTimer = new CountDownTimer(
                                        60000 - (System
                                                .currentTimeMillis() - Long
                                                .parseLong(time)),
                                        1000) {
                                    @Override
                                    public void onTick(
                                            long millisUntilFinished) {

                                        registerGetconfirmcode
                                                .setEnabled(false);

                                        registerGetconfirmcode.setText(String
                                                .format(
                                                        getString(R.string.completeprofile_countdown),
                                                        (millisUntilFinished / 1000)));

                                    }

                                    @Override
                                    public void onFinish() {

                                        registerGetconfirmcode.setEnabled(true);
                                        registerGetconfirmcode
                                                .setText("获取验证码");

                                    }
                                };
                                countDownTimer.start();
                            }
                        } else {
                            registerGetconfirmcode.setEnabled(true);
                            CaiboSetting.putString(BoundPhoneActivity.this, et_phone.getText().toString()
                                    + CaiboSetting.LOGIN + "1", 0 + "");
                        }

                    }

                } else {
                    registerGetconfirmcode.setEnabled(false);
                }
            }
        });


    }


    @Override
    protected void onDestroy() {
        // Stops the latest timer so no tick updates the button after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.register_tv_getconfirmcode)
    public void getVetifycode() {
        // The progress dialog opens before validation, so every branch below closes it. codeMode
        // "0" marks this kind of request for sendAuthCode.
        phoneNumber = et_phone.getText().toString();
        codeMode = "0";
        showProgressDialog("正在发送验证码，请稍后...");
        if (!StringUtil.isEmpty(phoneNumber) && StringUtil.isMobileNumber(phoneNumber)) {
            subscribeWithErrorHandler(appClient.sendAuthCode(phoneNumber, authType, codeMode), new Action1() {
                @Override
                public void call(Object o) {
                    AuthCodeData resultData = (AuthCodeData) o;
                    dismissProgressDialog();
                    responseCode = resultData.getCode();
                    if ("0000".equals(responseCode)) {

                        // On "0000" the button is locked for a 60-second cooldown (60000 ms, one
                        // tick per 1000 ms). The returned authCode and codeId are kept, and codeId
                        // is what doBoundPhone later sends.
                        registerGetconfirmcode.setEnabled(false);
                        countDownTimer = new CountDownTimer(60000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                registerGetconfirmcode.setEnabled(false);
                                registerGetconfirmcode.setText(String.format(getString(R.string.completeprofile_countdown),
                                        (millisUntilFinished / 1000)));

                            }

                            @Override
                            public void onFinish() {

                                registerGetconfirmcode.setEnabled(true);
                                registerGetconfirmcode.setText("获取验证码");
                            }
                        };
                        countDownTimer.start();
                        authCode = resultData.getAuth_code();
                        codeId = resultData.getCodeid();

                    } else {
                        showToast(resultData.getMessage());
                        //恢复按钮状态
                        registerGetconfirmcode.setEnabled(true);
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void handleError(Throwable throwable) {
                    super.handleError(throwable);
                    //恢复按钮状态
                    registerGetconfirmcode.setEnabled(true);
                    dismissProgressDialog();
                }
            });
        } else {
            dismissProgressDialog();
            showToast("请输入正确的手机号");
            //恢复按钮状态
            registerGetconfirmcode.setEnabled(true);
        }

    }


    @OnClick(R.id.register_tv_yuyincode)
    public void getYuyinCode(View view) {

        // Same request as getVetifycode, but with codeMode "1" and no progress dialog or cooldown
        // timer. Success stores authCode and codeId and shows the dialog.
        phoneNumber = et_phone.getText().toString();
        codeMode = "1";
        if (!StringUtil.isEmpty(phoneNumber) && StringUtil.isMobileNumber(phoneNumber)) {
            subscribeWithErrorHandler(appClient.sendAuthCode(phoneNumber, authType, codeMode), new Action1() {
                @Override
                public void call(Object o) {
                    AuthCodeData resultData = (AuthCodeData) o;

                    responseCode = resultData.getCode();
                    if ("0000".equals(responseCode)) {

                        authCode = resultData.getAuth_code();
                        codeId = resultData.getCodeid();
                        // The dialog is built once and shown again on later successes.
                        if (yuyinDialog == null) {
                            yuyinDialog = new RegisterYuyinDialog(BoundPhoneActivity.this);
                        }
                        yuyinDialog.show();


                    } else {
                        showToast(resultData.getMessage());
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void handleError(Throwable throwable) {
                    // Only the base ErrorAction handling runs; no dialog or button state needs
                    // restoring here, since none was changed before the request.
                    super.handleError(throwable);
                }
            });
        } else {
            showToast("请输入正确的手机号");
        }

    }

}
