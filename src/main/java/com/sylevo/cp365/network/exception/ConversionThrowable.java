package com.sylevo.cp365.network.exception;

/**
 * The response body could not be converted (Retrofit CONVERSION error).
 */
public class ConversionThrowable extends Throwable {

    public ConversionThrowable(String s) {
        super(s);
    }
}
