package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.callback.IRespCallBack;

/**
 * Two-button form of IRespCallBack: result 0 (confirm) calls sure(), any other result cancle(),
 * and the dialog always closes.
 */
public interface DialogCallback extends IRespCallBack {
    void cancle();

    void sure();

    @Override
    default boolean onResponse(int result) {
        if (result == 0) {
            sure();
        } else {
            cancle();
        }
        return true;
    }
}
