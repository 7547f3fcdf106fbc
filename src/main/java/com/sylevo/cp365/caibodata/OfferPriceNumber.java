package com.sylevo.cp365.caibodata;

public class OfferPriceNumber extends BaseData {
    private String curTime;

    public String getCurTime() {
        return curTime;
    }
}
