package com.sylevo.cp365.util.VphoneUtil;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.sylevo.o2o.mingyi_guahao.demander.R;

/**
 * IM login. The logged-in user is kept for this process and stored as the account user name
 * preference, which the chat list reads to tell its own messages apart.
 */
public class UserInfoUtil {

    public interface LoginListener {
        void onFail();

        void onSuccess();
    }

    private static String loginUserId;

    public static void loginIn(String appId, String userId, Context context, LoginListener listener) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(userId)) {
            listener.onFail();
            return;
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.pref_username_key), userId).commit();
        loginUserId = userId;
        listener.onSuccess();
    }

    /**
     * The app user id of the logged-in IM user, or null before a login.
     */
    static String getLoginUserId() {
        return loginUserId;
    }
}
