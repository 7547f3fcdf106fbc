/*
 * One price entry made of value, unit and times strings, all read-only; the $ is part of this
 * top-level class's own name.
 */
package com.sylevo.cp365.caibodata;

public class SelectPriceData$SelectPriceDetail {
    private String value;
    private String unit;
    private String times;

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

    public String getTimes() {
        return times;
    }
}
