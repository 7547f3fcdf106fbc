package com.sylevo.cp365.network.exception;

/**
 * The response text was not a valid envelope; the message holds the raw text.
 */
public class ParseThrowable extends Throwable {

    public ParseThrowable(String s) {
        super(s);
    }
}
