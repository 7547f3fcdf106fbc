package com.sylevo.cp365.caibodata;

/**
 * Response carrying an auth code and its code id, each as a string.
 */
public class AuthCodeData extends BaseData {
    private String auth_code;
    private String codeid;

    public String getAuth_code() {
        return auth_code;
    }

    public String getCodeid() {
        return codeid;
    }
}
