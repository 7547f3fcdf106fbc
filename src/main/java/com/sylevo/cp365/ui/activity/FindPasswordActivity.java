/*
 * Lets a user set a new password after a verification step. newIntent packs the verification code,
 * its id and the mobile number into extras, and onCreate reads them back into fields. confirm
 * checks the two typed passwords and sends them with those saved values through
 * appClient.findPassword. A "0000" reply shows the server message and opens LoginActivity, and an
 * error closes the progress dialog through ErrorAction.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.caibodata.FindPassword;
import com.sylevo.cp365.customview.MyOtherAutoCompleteTextView;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.Util;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import rx.functions.Action1;

public class FindPasswordActivity extends BaseActivity {

    /**
     * These three are set only in onCreate from the extras that newIntent writes; any key missing
     * from the intent leaves its field null.
     */
    String verifyCode;
    String verifyId;
    String mobileNum;

    /**
     * The extra keys written here must match the ones onCreate reads back.
     */
    public static Intent newIntent(Context context, String code, String id, String mobileNum) {
        Intent intent = new Intent(context, FindPasswordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("VERIFYCODE", code);
        bundle.putString("VERIFYID", id);
        bundle.putString("MOBILENUM", mobileNum);
        intent.putExtras(bundle);
        return intent;
    }

    @Bind(R.id.findpassword_et_newpwd)
    MyOtherAutoCompleteTextView findpasswordEtnewpwd;
    @Bind(R.id.findpassword_btn)
    Button findpasswordBtn;
    @Bind(R.id.findpassword_et_confirmpwd)
    MyOtherAutoCompleteTextView findpwdEtconfirmpwd;

    @OnClick(R.id.findpassword_btn)
    void confirm(View view) {
        String npwd = findpasswordEtnewpwd.getText().toString();
        String cpwd = findpwdEtconfirmpwd.getText().toString();
        //判断是否完善资料
        if ((TextUtils.isEmpty(npwd) || TextUtils.isEmpty(cpwd))) {
            showToast("请输入完整信息");
            return;
        }

        // 判断两处输入的密码是否相同
        if (Util.checkPassword(npwd) != 0) {
            showToast("密码不符合规则");
            return;
        } else if (!npwd.equals(cpwd)) {
            showToast("请保持密码一致");
            return;
        } else {
            // The dialog is dismissed in the "0000" branch of the result handler and in
            // handleError.
            showProgressDialog("正在设置新密码");
            if (!TextUtils.isEmpty(npwd)) {
                // The request carries the mobile number, verification code and id saved in
                // onCreate plus the new password. Its result arrives as an untyped Object and is
                // cast to FindPassword.
                subscribeWithErrorHandler(appClient.findPassword(mobileNum, verifyCode, verifyId, npwd), new Action1() {
                    @Override
                    public void call(Object o) {
                        FindPassword data = (FindPassword) o;
                        // Only the code "0000" is treated as success; any other code skips all of
                        // the handling below.
                        if ("0000".equals(data.code)) {
                            dismissProgressDialog();
                            if (null != data) {
                                if (data.code.equals("0000")) {
                                    showToast(data.message);
                                    Intent intent = new Intent(FindPasswordActivity.this,
                                            LoginActivity.class);
                                    // With FLAG_ACTIVITY_CLEAR_TOP, an existing LoginActivity in
                                    // the task is brought forward and the activities above it,
                                    // including this one, are finished.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                                showToast(data.message);
                            }
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public final void handleError(Throwable throwable) {
                        // The shared error handling runs first, then the dialog opened in confirm
                        // is closed.
                        super.handleError(throwable);
                        dismissProgressDialog();
                    }
                });
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        // getExtras() is used without a null check, so the activity must be started with an intent
        // that carries extras, such as one from newIntent.
        verifyCode = getIntent().getExtras().getString("VERIFYCODE");
        verifyId = getIntent().getExtras().getString("VERIFYID");
        mobileNum = getIntent().getExtras().getString("MOBILENUM");
        setTitle("输入新密码");
        findpasswordEtnewpwd.getText().toString();
    }
}
