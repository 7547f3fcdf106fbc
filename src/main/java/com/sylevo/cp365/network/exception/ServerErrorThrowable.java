package com.sylevo.cp365.network.exception;

/**
 * The server answered with a non-2xx HTTP status (Retrofit HTTP error).
 */
public class ServerErrorThrowable extends Throwable {

    public ServerErrorThrowable(String s) {
        super(s);
    }
}
