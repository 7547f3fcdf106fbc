package com.sylevo.cp365.caibodata;

public class RegisterData extends BaseData {
    private UserInfo user;

    public UserInfo getUser() {
        return user;
    }
}
