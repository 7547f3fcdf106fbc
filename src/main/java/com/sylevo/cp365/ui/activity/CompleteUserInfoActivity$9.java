/*
 * Receives the token-login response that follows a profile update. It stores the returned user as
 * the current account when the user is of type "2", and otherwise logs out. Every path ends by
 * opening MainActivity, setting RESULT_OK and finishing the activity.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.service.BackGroundService;
import com.sylevo.cp365.util.StringUtil;

import rx.functions.Action1;

class CompleteUserInfoActivity$9 implements Action1 {
    final CompleteUserInfoActivity activity;


    CompleteUserInfoActivity$9(CompleteUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object result) {
        LoginData loginData = (LoginData) result;
        if ("0000".equals(loginData.getCode())) {
            UserInfo user = loginData.getUser();
            // Only user type "2" is saved; any other type gets a toast and a logout.
            if (loginData.getUser().getUserType().equals("2")) {
                Account account = new Account();
                // Concatenating with "" turns the user id into the String that the Account field
                // holds.
                account.userId = "" + user.getUserId();
                account.userMobile = user.getUserMobile();
                // nickName is set empty rather than copied from the user.
                account.nickName = "";
                account.trueName = user.getUserRealName();
                account.userType = user.getUserType();
                account.userName = user.getUserName();
                account.userAccountStatus = user.getUserAccountStatus();
                account.userHeadPicUrl = user.getUserHeadPicUrl();
                account.userSex = user.getUserSex();
                account.userIdCardNo = user.getUserIdCardNo();
                account.userStatus = user.getUserStatus();

                this.activity.accountManager.saveAccount(account);

                // The post-login hook and the background service run only when a real name is on
                // record; an account without one is saved but gets neither.
                if (!StringUtil.isEmpty((Object) user.getUserRealName())) {

                    CaiboApp.getInstance().onVerifiedUserLogin();

                    Intent serviceIntent = new Intent(this.activity, BackGroundService.class);
                    this.activity.startService(serviceIntent);
                }
            } else {
                this.activity.showToast("请用患者账号登录");

                CaiboApp.getInstance().logout();
            }

        } else {
            // A code other than "0000" also logs out, with no message shown.
            CaiboApp.getInstance().logout();
        }

        Intent intent = new Intent(this.activity, MainActivity.class);
        this.activity.startActivity(intent);
        // Callers see success even after a logout.
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }
}
