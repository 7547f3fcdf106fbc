/*
 * Receives a request's result, or its error code and description.
 */
package com.sylevo.cp365.util.VphoneUtil;

public interface ResponseListener {
    void onResponse(ResponseResult result);

    void onFailure(int errorCode, String desc);
}
