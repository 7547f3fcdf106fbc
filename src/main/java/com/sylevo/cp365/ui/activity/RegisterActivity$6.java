/*
 * Handles the registration response. On "0000" it copies the returned user's fields into a new
 * Account and saves it through the activity's accountManager. It then stores the user id under
 * "userid" with CaiboSetting, shows a success toast and closes the screen. Any other code shows
 * the server message and leaves the form open.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.RegisterData;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.util.CaiboSetting;

import rx.functions.Action1;

class RegisterActivity$6 implements Action1 {
    final RegisterActivity activity;

    RegisterActivity$6(RegisterActivity activity) {
        this.activity = activity;
    }

    public void call(Object o) {
        RegisterData data = (RegisterData) o;
        // Closes the dialog opened in onRegister before either branch runs.
        activity.dismissProgressDialog();
        if ("0000".equals(data.getCode())) {
            UserInfo user = data.getUser();
            Account account = new Account();
            account.userId = user.getUserId();
            account.userMobile = user.getUserMobile();
            account.trueName = user.getUserRealName();
            // nickName is always set to an empty string here rather than taken from the user data.
            account.nickName = "";
            account.userType = user.getUserType();
            account.userName = user.getUserName();
            account.userAccountStatus = user.getUserAccountStatus();
            account.userHeadPicUrl = user.getUserHeadPicUrl();
            account.userSex = user.getUserSex();
            account.userIdCardNo = user.getUserIdCardNo();
            account.userStatus = user.getUserStatus();
            activity.accountManager.saveAccount(account);
            // The user id is written under "userid" in addition to being saved in the account.
            CaiboSetting.putString(activity, "userid", account.userId);
            activity.showToast("注册成功");
            activity.finish();
        } else {
            activity.showToast(data.getMessage());
        }

    }
}
