package com.sylevo.cp365.callback;

import com.sylevo.cp365.util.LogUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * QQ share listener; the outcome of a share only goes to the log.
 */
public class BaseUiListener implements IUiListener {
    private static final String logTag = LogUtils.makeLogTag(BaseUiListener.class);

    @Override
    public void onComplete(Object response) {
        LogUtils.log(logTag, "share complete " + response);
    }

    @Override
    public void onError(UiError uiError) {
        LogUtils.log(logTag, "share error " + uiError);
    }

    @Override
    public void onCancel() {
        LogUtils.log(logTag, "share cancelled");
    }
}
