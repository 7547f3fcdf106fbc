package com.sylevo.cp365.network;

import android.content.Context;

import rx.functions.Action1;

/**
 * Error callback that hands each failure, wrapped in a ResponseThrowable, to onError. The default
 * onError reacts as ErrorAction does.
 */
public class ResponseThrowable extends Throwable implements Action1<Throwable> {

    private Context context;

    public ResponseThrowable(Context context) {
        this.context = context;
    }

    private ResponseThrowable(Throwable cause) {
        super(cause.getMessage(), cause);
    }

    @Override
    public void call(Throwable throwable) {
        onError(throwable instanceof ResponseThrowable ? (ResponseThrowable) throwable : new ResponseThrowable(throwable));
    }

    public void onError(ResponseThrowable throwable) {
        new ErrorAction(context).handleError(throwable.getCause() != null ? throwable.getCause() : throwable);
    }
}
