/*
 * Holds a user's profile fields as public strings, with no accessors or logic; callers read and
 * write them directly.
 */
package com.sylevo.cp365.caibodata;

public class Account {

    public String userId;
    public String userMobile;
    public String userName;
    public String userIdCardNo;
    public String userHeadPicUrl;
    public String userSex;
    public String userStatus;
    public String userAccountStatus;
    public String userType;
    public String trueName;
    public String nickName;

}
