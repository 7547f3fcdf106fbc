package com.sylevo.cp365.caibodata;

/**
 * Status fields inherited by every response type in this package that extends it. code and message
 * are public, so they can be read directly or through their getters.
 */
public class BaseData {
    public String code;
    public String message;
    /**
     * Nothing in this class sets it, so it reads false unless it was filled when the object was
     * built.
     */
    private boolean safe;
    private String exceptionCode;
    private String exceptionTips;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSafe() {
        return safe;
    }

    public String getExceptionCode() {
        return exceptionCode;
    }

    public String getExceptionTips() {
        return exceptionTips;
    }
}
