/*
 * Holds a real name and three double amounts, validFee, freezeFee and drawFee. Nothing here
 * relates the three amounts, so no sum or balance rule is implied.
 */
package com.sylevo.cp365.caibodata;

public class UserDrawFeeData extends BaseData {
    private String realName;
    private double validFee;
    private double freezeFee;
    private double drawFee;

    public String getRealName() {
        return realName;
    }

    public double getValidFee() {
        return validFee;
    }

    public double getFreezeFee() {
        return freezeFee;
    }

    public double getDrawFee() {
        return drawFee;
    }
}
