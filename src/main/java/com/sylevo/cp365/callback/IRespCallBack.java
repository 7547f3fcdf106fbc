package com.sylevo.cp365.callback;

/**
 * Result callback of the dialogs, with the code of the chosen button (0 confirm, -1 cancel); a
 * true result lets the dialog close. The dialogs call onResp, onResponse or onResult and the
 * implementors override one name, so each name passes on to the next; with none overridden the
 * answer is true. Request callbacks override onSuccess, onFailed and onNetFailed instead.
 */
public interface IRespCallBack {

    default boolean onResp(int code) {
        return onResponse(code);
    }

    default boolean onResponse(int code) {
        return onResult(code);
    }

    default boolean onResult(int code) {
        return callBack(code);
    }

    default boolean callBack(int code) {
        return onDialogResult(code);
    }

    default boolean onDialogResult(int code) {
        return true;
    }

    default void onSuccess(Object result) {
    }

    default void onFailed(String msg) {
    }

    default void onNetFailed() {
    }
}
