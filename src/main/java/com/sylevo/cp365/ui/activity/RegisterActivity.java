/*
 * Runs registration. The user enters a phone number and asks for a confirmation code through the
 * code button (getVetifycode) or the register_tv_yuyincode text (getYuyinCode). onRegister then
 * submits the phone, password, code and an optional referrer. Each request goes to
 * subscribeWithErrorHandler with one numbered class for success and one for errors. Those classes
 * write codeId, authCode, resultCode, countingDown and codeTimer back onto this activity, so these
 * package-private fields are shared state. The code button stays disabled while the phone field is
 * blank or a countdown runs.
 */
package com.sylevo.cp365.ui.activity;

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

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.customview.MyOtherAutoCompleteTextView;
import com.sylevo.cp365.dialog.RegisterYuyinDialog;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;
import com.sylevo.o2o.mingyi_guahao.demander.R;

public class RegisterActivity extends BaseActivity {
    @Bind(R.id.register_et_username)
    MyOtherAutoCompleteTextView registerEtPhone;
    @Bind(R.id.register_et_password)
    MyOtherAutoCompleteTextView registerEtPassword;
    @Bind(R.id.register_et_inputconfirmcode)
    EditText registerEtInputconfirmcode;
    @Bind(R.id.register_getconfirmcode)
    Button registerGetconfirmcode;
    @Bind(R.id.register_et_reference)
    MyOtherAutoCompleteTextView registerEtReference;
    @Bind(R.id.register_btn_register)
    Button registerBtnRegister;
    @Bind(R.id.register_cb_protocal)
    CheckBox cbProtocal;
    /**
     * Fixed request parameters for sendAuthCode and register; codeMode switches between "0" for
     * getVetifycode and "1" for getYuyinCode.
     */
    String sendType = "0";
    String voiceType = "1";
    String channel = "1";
    String registerSource = "2";
    /**
     * codeId stays "" until a successful code response sets it, and onRegister refuses to submit
     * while it is empty.
     */
    String codeId = "";
    String authCode = "";
    String resultCode = "";
    String phone = "";
    String password = "";
    String referencePhone = "";
    String codeMode = "0";
    /**
     * Written by RegisterActivity$2 when a code is sent and cleared by the timer's onFinish; the
     * phone watcher reads countingDown.
     */
    CountDownTimer codeTimer;
    boolean countingDown = false;
    RegisterYuyinDialog yuyinDialog;
    @OnClick(R.id.register_callphone)
    public void callPhone(View v){
        // ACTION_CALL places the call directly instead of opening the dialer, which needs the
        // CALL_PHONE permission at run time.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + "400-000-0000");
        intent.setData(data);
        startActivity(intent);
    }
    @OnClick(R.id.register_tv_protocal)
    public void getProtocal(View v){
        Intent intent = new Intent(this, ServiceProductionActivity.class);
        intent.putExtra("h5_url", "http://m.service.example/agreement.shtml");
        startActivity(intent);
    }
    @OnClick(R.id.register_getconfirmcode)
    public void getVetifycode() {
        phone = registerEtPhone.getText().toString();
        codeMode = "0";
        // The progress dialog is shown before validation, so the invalid-number branch must
        // dismiss it again.
        showProgressDialog("正在发送验证码，请稍后...");
        if (!StringUtil.isMobileNumber(phone)||StringUtil.isEmpty(phone)){
            dismissProgressDialog();
            showToast("请输入正确的手机号");
            registerGetconfirmcode.setEnabled(true);
            return;
        }
        // RegisterActivity$2 and $3 both close the dialog; after a "0000" success the button stays
        // disabled for the countdown.
        subscribeWithErrorHandler(appClient.sendAuthCode(phone, sendType, codeMode), new RegisterActivity$2(this),
                new RegisterActivity$3(this, this));
    }
    @OnClick(R.id.register_tv_yuyincode)
    public void getYuyinCode(View v){
        phone = registerEtPhone.getText().toString();
        codeMode = "1";
        // Unlike getVetifycode, this path opens no progress dialog and does not touch the code
        // button.
        if (StringUtil.isEmpty(phone)||!StringUtil.isMobileNumber(phone)){
            showToast("请输入正确的手机号");
            return;
        }
        subscribeWithErrorHandler(appClient.sendAuthCode(phone, sendType, codeMode), new RegisterActivity$4(this),
                new RegisterActivity$5(this, this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setTitle("注册");
        // Starts disabled because the phone field begins empty; the watcher enables it once the
        // field has non-blank text.
        registerGetconfirmcode.setEnabled(false);

        registerEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only input counts as empty; otherwise the button is enabled only
                // while no countdown is running.
                if (TextUtils.isEmpty(registerEtPhone.getText().toString().trim())) {
                    registerGetconfirmcode.setEnabled(false);
                } else {
                    registerGetconfirmcode.setEnabled(!countingDown);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the button after the activity is
        // gone; codeTimer is null if no code was ever sent successfully.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.register_btn_register)
    public void onRegister() {
        // Only the first failing check shows its toast, in this order: empty phone, invalid phone,
        // empty password, password equal to phone, then a non-zero result from checkPasswordRule.
        boolean verifyflag = true;
        phone = registerEtPhone.getText().toString();
        password = registerEtPassword.getText().toString();
        referencePhone = registerEtReference.getText().toString();
        if(StringUtil.isEmpty(phone)){
            verifyflag= false;
            showToast("请输入手机号");
        }else if(!StringUtil.isMobileNumber(phone)){
            verifyflag= false;
            showToast("请输入正确的手机号");
        }else if(StringUtil.isEmpty(password)){
            verifyflag= false;
            showToast("请输入密码");
        }else if (Util.isSameText(phone, password)) {
            verifyflag = false;
            showToast("密码不能和手机号相同");
        } else if (Util.checkPasswordRule(password) != 0) {
            verifyflag = false;
            showToast("密码不符合规则");
        }
        if (verifyflag) {
            // Once the field checks pass, the code text must be non-empty and codeId must have
            // been set by a successful code request, so a typed code without a request is
            // rejected.
            if (TextUtils.isEmpty(registerEtInputconfirmcode.getText().toString())) {
                showToast("请输入验证码");
                return;
            }
            if (TextUtils.isEmpty(codeId)) {
                showToast("验证码验证失败，请重新请求验证码");
                return;
            }
            // A referrer is optional; when given, it must differ from the phone and be a valid
            // mobile number.
            if(!StringUtil.isEmpty(referencePhone)){
                if (referencePhone.equals(phone)) {
                    showToast("推荐人不能是自己");
                    return;
                }
                if(!StringUtil.isMobileNumber(referencePhone)){
                    showToast("请输入正确的推荐人手机号");
                    return;
                }
            }
            if(!cbProtocal.isChecked()){
                showToast("请同意使用协议");
                return;
            }
            showProgressDialog("正在注册，请稍后...");
            // The dialog opened just above is closed by RegisterActivity$6 on a response or by
            // RegisterActivity$7 on an error.
            subscribeWithErrorHandler(appClient.register(phone, password, registerEtInputconfirmcode.getText().toString() == null ? "" : registerEtInputconfirmcode.getText().toString(),
                    codeId == null ? "" : codeId, referencePhone == null ? "" : referencePhone, registerSource), new RegisterActivity$6(this),
                    new RegisterActivity$7(this, this));
        }
    }
}
