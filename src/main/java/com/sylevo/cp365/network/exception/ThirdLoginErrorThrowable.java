package com.sylevo.cp365.network.exception;

/**
 * Code 0205: the third-party account is not bound; the message holds the whole response text.
 */
public class ThirdLoginErrorThrowable extends Throwable {

    public ThirdLoginErrorThrowable(String s) {
        super(s);
    }
}
