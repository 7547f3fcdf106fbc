/*
 * Carries a registration result: a UserInfo plus a session id string and a token string, each
 * readable only through a getter, with no setters.
 */
package com.sylevo.cp365.caibodata;

public class RegisterData extends BaseData {
    private UserInfo user;
    private String sessionId;
    private String token;

    public UserInfo getUser() {
        return user;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getToken() {
        return token;
    }
}
