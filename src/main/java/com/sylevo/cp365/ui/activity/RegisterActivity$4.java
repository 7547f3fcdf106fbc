/*
 * Handles the response to the getYuyinCode request. On "0000" it stores the auth code and code id
 * and shows a RegisterYuyinDialog. The dialog is created on the first success and reused after
 * that. Any other code shows the server message.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.AuthCodeData;
import com.sylevo.cp365.dialog.RegisterYuyinDialog;

import rx.functions.Action1;

class RegisterActivity$4 implements Action1 {
    final RegisterActivity activity;

    RegisterActivity$4(RegisterActivity activity) {
        this.activity = activity;
    }

    public void call(Object o) {
        AuthCodeData data = (AuthCodeData) o;
        // getYuyinCode opened no progress dialog and starts no countdown, so neither is touched
        // here.
        activity.resultCode = data.getCode();
        if ("0000".equals(activity.resultCode)) {
            activity.authCode = data.getAuth_code();
            activity.codeId = data.getCodeid();
            if (activity.yuyinDialog == null) {
                activity.yuyinDialog = new RegisterYuyinDialog(activity);
            }

            activity.yuyinDialog.show();
        } else {
            activity.showToast(data.getMessage());
        }

    }
}
