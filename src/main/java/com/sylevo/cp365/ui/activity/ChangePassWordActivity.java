/*
 * Runs a change-password screen in which three CleanEditTextView inputs, for the old, new and
 * repeated password, are placed into the bound row containers. Each input reports typing through
 * the shared callback. The callback updates a three-step strength indicator for the new password
 * and strips a character that breaks validatePassword's uppercase or character-set rule. Tapping
 * OK runs onClick's checks in a fixed order; once they pass, userId and both passwords go to
 * appClient.resetPassword. The response code decides whether the screen closes, the inputs are
 * cleared or only a message is shown.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.caibodata.ResetPwdData;
import com.sylevo.cp365.callback.ICallBack;
import com.sylevo.cp365.customview.CleanEditTextView;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.Util;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import rx.functions.Action1;

public class ChangePassWordActivity extends BaseActivity implements View.OnClickListener {

    public static String newPasswordKey = "newpassword";
    public static String codeKey = "code";
    public static String usernameKey = "username";
    /**
     * Returns the string resource id of the first rule the text breaks, or 0 if it breaks none.
     * Order matters when a text breaks several rules: "123" is reported as consecutive digits
     * before its length is checked. The only shown caller passes non-empty text.
     */
    public static int validatePassword(String s) {
        // The pattern repeats the first digit length minus 1 more times, so it matches only
        // same-digit text: for "777777" it becomes ([0-9])\1{5}.
        if (s.matches("([0-9])\\1{" + (s.length() - 1) + "}")) {
            return R.string.password_same_number;
        }
        if (s.matches(".*[A-Z].*")) {
            return R.string.password_upper_case;
        }
        // Allows only lowercase letters, digits and underscore; uppercase was already caught, so
        // this reports any other character, such as a space or symbol.
        if (!s.matches("[a-z0-9_]+")) {
            return R.string.password_feifa;
        }
        // x = -1 catches descending runs such as "654321", and x = 1 catches ascending runs such
        // as "123456".
        if (isSequentialDigits(s, -1) || isSequentialDigits(s, 1)) {
            return R.string.password_consecutive_number;
        }
        // Length is checked last, so text of 6 to 16 characters still fails if it breaks a content
        // rule above.
        if (s.length() < 6 || s.length() > 16) {
            return R.string.password_length_limit;
        }
        return 0;
    }

    // Non-digit characters are skipped; the digits must step by x
    private static boolean isSequentialDigits(String s, int x) {
        // Text whose first character is not a digit is never sequential: "a123" returns false,
        // while "1a2b3" with x = 1 returns true because the letters are skipped.
        char ch = s.charAt(0);
        int i, j;
        if (ch >= 0x30 && ch <= 0x39) {
            i = ch - 0x30;
        } else {
            return false;
        }

        for (int m = 1; m < s.length(); m++) {
            ch = s.charAt(m);
            if (ch >= 0x30 && ch <= 0x39) {
                j = ch - 0x30;
            } else {
                continue;
            }

            // Each digit is compared with the previous digit rather than the previous character,
            // so letters between digits do not break the run.
            if (j != (i + x)) {
                return false;
            } else {
                i = j;
            }
        }
        return true;
    }
    /**
     * Holds the input that last reported a change through the callback.
     */
    EditText focusedEditText;
    @Bind(R.id.lin1)
    LinearLayout oldPassWord;
    @Bind(R.id.lin2)
    LinearLayout newPassWord;
    @Bind(R.id.lin3)
    LinearLayout repeatPassWord;
    @Bind(R.id.password_weak)
    ImageView passWordWeak;
    @Bind(R.id.password_midding)
    ImageView passWordMidding;
    @Bind(R.id.password_strong)
    ImageView passWordStrong;
    @Bind(R.id.xbp_change_psd_ll)
    LinearLayout mChagepsdll;
    @Bind(R.id.password_change_ok)
    Button okBtn;
    Context context;
    /**
     * The callback receives objects as (the input index 1, 2 or 3 given to the CleanEditTextView
     * constructor, the current text length, the EditText itself); only index 2, the new password,
     * updates the strength row.
     */
    ICallBack callback = new ICallBack() {

        @Override
        public final void onCallBack(Object... objects) {

            focusedEditText =(EditText) objects[2];
            // 1原始密码输入框 2新密码输入框 3验证密码输入框
            if (((Integer) objects[0]) == 2) {
                // Strength depends on length alone: 1 to 6 shows weak, 7 to 13 adds middle, and 14
                // or more shows all three, so length 10 shows weak and middle. Length 0 hides the
                // row, and exactly one of the four branches applies to any length of zero or more.
                int length = (Integer) objects[1];
                if (length <= 6 && length > 0) {
                    mChagepsdll.setVisibility(View.VISIBLE); // 密码强度显示
                    passWordWeak.setVisibility(View.VISIBLE);
                    passWordMidding.setVisibility(View.INVISIBLE);
                    passWordStrong.setVisibility(View.INVISIBLE);
                } if (length > 6 && length <= 13) {
                    mChagepsdll.setVisibility(View.VISIBLE); // 密码强度显示
                    passWordWeak.setVisibility(View.VISIBLE);
                    passWordMidding.setVisibility(View.VISIBLE);
                    passWordStrong.setVisibility(View.INVISIBLE);
                } if (length > 13) {
                    mChagepsdll.setVisibility(View.VISIBLE); // 密码强度显示
                    passWordWeak.setVisibility(View.VISIBLE);
                    passWordMidding.setVisibility(View.VISIBLE);
                    passWordStrong.setVisibility(View.VISIBLE);
                }
                if (length == 0){
                    mChagepsdll.setVisibility(View.GONE);
                    passWordWeak.setVisibility(View.INVISIBLE);
                    passWordMidding.setVisibility(View.INVISIBLE);
                    passWordStrong.setVisibility(View.INVISIBLE);
                }
            }
            // Validation runs for all three inputs. Empty text is skipped, so validatePassword
            // never receives an empty string from here.
            if (!focusedEditText.getText().toString().equals("")) {
                int message = validatePassword(focusedEditText.getText().toString());
                if (message == R.string.password_upper_case) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    // Drops the last character and puts the cursor back at the end; the
                    // illegal-character case below does the same.
                    focusedEditText.setText(focusedEditText.getText().toString().substring(0, focusedEditText.getText().length() - 1));
                    focusedEditText.setSelection(focusedEditText.getText().length());
                }
                if (message == R.string.password_feifa) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    focusedEditText.setText(focusedEditText.getText().toString().substring(0, focusedEditText.getText().length() - 1));
                    focusedEditText.setSelection(focusedEditText.getText().length());
                }
            }
        }
    };
    String userId = "";
    CleanEditTextView oldPasswordInput;
    CleanEditTextView newPasswordInput;
    CleanEditTextView repeatPasswordInput;

    boolean requesting;

    @Override
    public void onClick(View v) {

        // Each failed check returns before the request, in this order: all three inputs filled,
        // new equals repeat, new not all digits, new differs from old, then the Util.checkPassword
        // results.
        if (v.equals(okBtn)) {
            if (oldPasswordInput.textLength == 0 || newPasswordInput.textLength == 0 || repeatPasswordInput.textLength == 0) {
                showToast("请输入完整的修改密码信息");
                return;
            }
            boolean passwordsMatch = newPasswordInput.inputText.equals(repeatPasswordInput.inputText);
            if (!passwordsMatch) {
                showToast("您的输入有误，请重新输入。");
                newPasswordInput.clearInput();
                repeatPasswordInput.clearInput();
                return;
            }
            // [0-9]* also matches empty text, but empty inputs were already rejected above.
            boolean passwordError = newPasswordInput.inputText.matches("[0-9]*"); // 密码由纯数字构成，请输入6-16位字符。
            if (passwordError) {
                showToast("密码不能由纯数字构成，请输入6-16位字符。");
                newPasswordInput.clearInput();
                repeatPasswordInput.clearInput();
                newPasswordInput.requestInputFocus();
                return;
            }
            // passwordsMatch is reused to compare the old and new passwords; a match clears all
            // three inputs and focuses the old one.
            passwordsMatch = oldPasswordInput.inputText.equals(newPasswordInput.inputText);
            if (passwordsMatch) {
                showToast("新密码不能与原密码重复");
                newPasswordInput.clearInput();
                repeatPasswordInput.clearInput();
                oldPasswordInput.clearInput();
                oldPasswordInput.requestInputFocus();
                return;
            }
            int possibleMessage = 0;
            // Only the same-number, consecutive-number and length-limit ids stop here; any other
            // return value, including 0, falls through to the network call.
            possibleMessage = Util.checkPassword(newPasswordInput.inputText.toString());
            if (possibleMessage == R.string.password_same_number) {
                showToast(getString(possibleMessage));
                newPasswordInput.clearInput();
                repeatPasswordInput.clearInput();
                newPasswordInput.requestInputFocus();
                return;
            } else if (possibleMessage == R.string.password_consecutive_number) {
                Toast.makeText(context, possibleMessage, Toast.LENGTH_SHORT).show();
                newPasswordInput.clearInput();
                repeatPasswordInput.clearInput();
                newPasswordInput.requestInputFocus();
                return;
            } else if (possibleMessage == R.string.password_length_limit) {
                Toast.makeText(context, possibleMessage, Toast.LENGTH_SHORT).show();
                newPasswordInput.clearInput();
                repeatPasswordInput.clearInput();
                newPasswordInput.requestInputFocus();
                return;
            }
        }
        // The request sends the text held by the old and new inputs. The progress dialog opened
        // here is dismissed in both the result handler and the error handler.
        requesting = true;
        showProgressDialog("正在联网，请稍后...");
        subscribeWithErrorHandler(appClient.resetPassword(userId, oldPasswordInput.inputText, newPasswordInput.inputText), new Action1() {
            @Override
            public void call(Object arg) {
                ResetPwdData data = (ResetPwdData) arg;
                ChangePassWordActivity.this.dismissProgressDialog();

                // Code 0000 closes the screen and 0002 (wrong old password) clears all three
                // inputs. Codes 0001 and 9999 show fixed messages, and any other code shows the
                // server's message text.
                if (data.code.equals("0000")) { // success
                    showToast("密码修改成功");
                    ChangePassWordActivity.this.finish();
                } else if (data.code.equals("0001")) { // 用户不存在
                    showToast("用户不存在");
                } else if (data.code.equals("0002")) { // 原密码错误
                    showToast("原密码不正确");
                    oldPasswordInput.clearInput();
                    newPasswordInput.clearInput();
                    repeatPasswordInput.clearInput();
                } else if (data.code.equals("9999")) {
                    showToast("重置失败");
                } else {
                    showToast(data.message);
                }
            }

        }, new ErrorAction(this) {
            @Override
            public final void onError(Throwable arg) {
                // The base ErrorAction handles the error first, then the progress dialog opened
                // before the request is closed.
                super.onError(arg);
                ChangePassWordActivity.this.dismissProgressDialog();
            }
        });

    }

    private String cachedText = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks up the containers and the
        // button by id within it.
        setContentView(R.layout.modifypasswordactivity);
        ButterKnife.bind(this);
        context = this;
        userId = CaiboSetting.getStringOrNull(context, "userid");

        // The third argument is the index the callback receives as objects[0]; 2 marks the
        // new-password input that drives the strength indicator.
        oldPasswordInput = new CleanEditTextView(this, callback, 1);
        newPasswordInput = new CleanEditTextView(this, callback, 2);
        repeatPasswordInput = new CleanEditTextView(this, callback, 3);

        // The inputs go into the containers bound above, so this must come after ButterKnife.bind.
        oldPassWord.addView(oldPasswordInput);
        newPassWord.addView(newPasswordInput);
        repeatPassWord.addView(repeatPasswordInput);


        okBtn.setOnClickListener(this);

        oldPasswordInput.initInput();
        newPasswordInput.initInput();
        repeatPasswordInput.initInput();

    }


}
