package com.sylevo.cp365.caibodata;

/**
 * Response whose payload is a single data string.
 */
public class ChargeData extends BaseData {
    private String data;

    public String getData() {
        return data;
    }
}
