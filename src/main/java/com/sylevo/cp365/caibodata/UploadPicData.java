/*
 * Extends BaseStatus with one url string, read through its getter.
 */
package com.sylevo.cp365.caibodata;

public class UploadPicData extends BaseStatus {
    private String url;

    public String getUrl() {
        return url;
    }
}
