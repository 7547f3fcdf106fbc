/*
 * Carries the message of a server reply whose code BaseCaiboObservable did not map to another
 * type.
 */
package com.sylevo.cp365.network.exception;

/**
 * 服务端返回的错误
 */
public class ServiceErrorThrowable extends Throwable {

    public ServiceErrorThrowable() {
    }

    public ServiceErrorThrowable(String s) {
        super(s);
    }
}
