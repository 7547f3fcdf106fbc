/*
 * A plain user record of eleven String fields, readable only through getters. It does not extend
 * BaseData and appears as the user inside RegisterData.
 */
package com.sylevo.cp365.caibodata;

public class UserInfo {
    private String userId;
    private String userMobile;
    private String userRealName;
    /**
     * Codes such as userType, userAccountStatus and userStatus are kept as strings, and their
     * values are not checked here.
     */
    private String userType;
    private String userName;
    /**
     * userAccountStatus and userStatus are separate fields; nothing here keeps them consistent
     * with each other.
     */
    private String userAccountStatus;
    private String userHeadPicUrl;
    private String userSex;
    private String userIdCardNo;
    private String userStatus;
    private String userAge;

    public String getUserId() {
        return userId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAccountStatus() {
        return userAccountStatus;
    }

    public String getUserHeadPicUrl() {
        return userHeadPicUrl;
    }

    public String getUserSex() {
        return userSex;
    }

    public String getUserIdCardNo() {
        return userIdCardNo;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getUserAge() {
        return userAge;
    }
}
