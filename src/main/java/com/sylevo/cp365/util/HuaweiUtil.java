package com.sylevo.cp365.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.io.Serializable;

/**
 * Huawei account sign-in. No Huawei account service exists here, so a login ends as if the user
 * cancelled (nothing is posted) unless an account has been handed over with setAccount.
 */
public class HuaweiUtil {
    public static final int MSG_LOGIN_SUCCESS = 10000;

    public static class UserInfo implements Serializable {
        public String openId;
    }

    private static Handler resultHandler;
    private static UserInfo account;

    public static void init(Activity activity, Handler handler) {
        resultHandler = handler;
    }

    /**
     * On success posts MSG_LOGIN_SUCCESS with the UserInfo under "UserInfo" to the init handler.
     */
    public static void login() {
        if (account != null && resultHandler != null) {
            Message message = resultHandler.obtainMessage(MSG_LOGIN_SUCCESS);
            message.getData().putSerializable("UserInfo", account);
            message.sendToTarget();
        }
    }

    public static void logout() {
        account = null;
    }

    /**
     * The account the Huawei account service answers with on the next login.
     */
    public static void setAccount(String openId) {
        account = new UserInfo();
        account.openId = openId;
    }
}
