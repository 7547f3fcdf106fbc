/*
 * Receives the profile-update response. Code "0000" triggers reLogin to refresh the stored
 * account; any other code shows the server's message as a toast.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.VerifyCodeConfirmData;

import rx.functions.Action1;

class CompleteUserInfoActivity$7 implements Action1 {
    final CompleteUserInfoActivity activity;

    CompleteUserInfoActivity$7(CompleteUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object result) {
        VerifyCodeConfirmData result1 = (VerifyCodeConfirmData) result;
        if ("0000".equals(result1.getCode())) {
            this.activity.reLogin();
        } else {
            this.activity.showToast(result1.getMessage());
        }

    }
}
