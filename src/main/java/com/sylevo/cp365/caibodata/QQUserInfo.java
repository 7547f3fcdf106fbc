/*
 * Holds one openid string, readable only through its getter; nothing here assigns it.
 */
package com.sylevo.cp365.caibodata;

public class QQUserInfo {
    private String openid;

    public String getOpenid() {
        return openid;
    }
}
