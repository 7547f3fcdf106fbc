/*
 * Handles the response to the code request sent by getVetifycode. On code "0000" it disables the
 * request button and starts a 60-second RegisterActivity$8 countdown. It also stores the returned
 * auth code and code id and fills the code field with the auth code. Any other code shows the
 * server message and re-enables the button.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.AuthCodeData;

import rx.functions.Action1;

class RegisterActivity$2 implements Action1 {
    final RegisterActivity activity;

    RegisterActivity$2(RegisterActivity activity) {
        this.activity = activity;
    }

    public void call(Object o) {
        AuthCodeData data = (AuthCodeData) o;
        // Closes the progress dialog opened by getVetifycode on either outcome.
        activity.dismissProgressDialog();
        activity.resultCode = data.getCode();
        if ("0000".equals(activity.resultCode)) {
            activity.registerGetconfirmcode.setEnabled(false);
            activity.codeTimer = new RegisterActivity$8(activity);
            // countingDown is set before start, so the phone watcher keeps the button disabled
            // until onFinish clears the flag.
            activity.countingDown = true;
            activity.codeTimer.start();
            activity.authCode = data.getAuth_code();
            activity.codeId = data.getCodeid();
            activity.registerEtInputconfirmcode.setText(activity.authCode);
        } else {
            activity.showToast(data.getMessage());
            activity.registerGetconfirmcode.setEnabled(true);
        }

    }
}
