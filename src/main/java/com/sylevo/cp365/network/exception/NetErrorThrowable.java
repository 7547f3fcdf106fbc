package com.sylevo.cp365.network.exception;

/**
 * The request failed on the network (Retrofit NETWORK error).
 */
public class NetErrorThrowable extends Throwable {

    public NetErrorThrowable(String s) {
        super(s);
    }
}
