package com.sylevo.cp365.util.VphoneUtil;

import android.app.Activity;
import android.util.Base64;

import com.sylevo.cp365.caibodata.Nurse;

public class VICUserUtil {
    public static final int ERROR_NOT_LOGGED_IN = 1;

    /**
     * Answers with the IM user the chat screen talks to, the "friendInfo" of its intent; the
     * user id is null when the screen names nobody. Fails when nobody is logged in to IM.
     */
    public static void getUserInfo(Activity chatActivity, ResponseListener listener) {
        if (UserInfoUtil.getLoginUserId() == null) {
            listener.onFailure(ERROR_NOT_LOGGED_IN, "未登录");
            return;
        }
        Nurse friend = (Nurse) chatActivity.getIntent().getSerializableExtra("friendInfo");
        String peerId = friend == null ? null : friend.getUserId();
        listener.onResponse(new UserInfoVO(peerId == null ? null : Base64.encodeToString(peerId.getBytes(), Base64.NO_WRAP)));
    }
}
