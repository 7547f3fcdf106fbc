/*
 * Response giving a current time and a count, both as strings.
 */
package com.sylevo.cp365.caibodata;

public class OfferPriceNumber extends BaseData {
    private String curTime;
    private String num;

    public String getCurTime() {
        return curTime;
    }

    public String getNum() {
        return num;
    }
}
