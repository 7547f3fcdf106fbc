/*
 * Wraps the result of a third-party login. It extends BaseData for the shared code and message
 * fields and adds a token, the third-party id and source, a verification flag, a UserInfo and a
 * nested ThirdLoginData$UserInfoDetailEntity. The accessors only pass references through.
 */
package com.sylevo.cp365.caibodata;

public class ThirdLoginData extends BaseData {
    private String isVerifyUserInfo;
    private String thirdLoginId;
    private String thirdLoginSource;
    private String token;
    /**
     * This field is public as well as having getUser and setUser, so code can replace it directly
     * without going through the setter.
     */
    public UserInfo user;
    private ThirdLoginData$UserInfoDetailEntity userInfoDetail;

    /**
     * code and message are declared in BaseData, not here; these accessors only expose them.
     */
    public String getCode() {
        return this.code;
    }

    /**
     * Kept as text rather than a boolean, so each caller decides which string value counts as
     * verified.
     */
    public String getIsVerifyUserInfo() {
        return this.isVerifyUserInfo;
    }

    public String getMessage() {
        return this.message;
    }

    public String getThirdLoginId() {
        return this.thirdLoginId;
    }

    public String getThirdLoginSource() {
        return this.thirdLoginSource;
    }

    public String getToken() {
        return this.token;
    }

    public UserInfo getUser() {
        return this.user;
    }

    public ThirdLoginData$UserInfoDetailEntity getUserInfoDetail() {
        return this.userInfoDetail;
    }

    public void setCode(String str) {
        this.code = str;
    }

    public void setIsVerifyUserInfo(String str) {
        this.isVerifyUserInfo = str;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    public void setThirdLoginId(String str) {
        this.thirdLoginId = str;
    }

    public void setThirdLoginSource(String str) {
        this.thirdLoginSource = str;
    }

    public void setToken(String str) {
        this.token = str;
    }

    public void setUser(UserInfo userInfo) {
        this.user = userInfo;
    }

    public void setUserInfoDetail(ThirdLoginData$UserInfoDetailEntity userInfoDetailEntity) {
        this.userInfoDetail = userInfoDetailEntity;
    }
}
