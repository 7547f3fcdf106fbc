/*
 * Response whose payload is a single data string.
 */
package com.sylevo.cp365.caibodata;

public class MessageNoticeNo extends BaseData {
    private String data;

    public String getData() {
        return data;
    }
}
