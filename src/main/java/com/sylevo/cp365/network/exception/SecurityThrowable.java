package com.sylevo.cp365.network.exception;

/**
 * Code 0100 or no login: the session is invalid and the user must log in again.
 */
public class SecurityThrowable extends Throwable {

    public SecurityThrowable(String s) {
        super(s);
    }
}
