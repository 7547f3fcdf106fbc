package com.sylevo.cp365.util.VphoneUtil;

/**
 * An IM user. IM user ids are the app's user ids, Base64-encoded.
 */
public class UserInfoVO extends ResponseResult {
    private final String userid;

    public UserInfoVO(String userid) {
        this.userid = userid;
    }

    public String getUserid() {
        return userid;
    }
}
