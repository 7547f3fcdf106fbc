package com.sylevo.cp365.caibodata;

import com.google.gson.annotations.SerializedName;

public class DealingOrderCount {

    /**
     * JSON keys come from these annotations, so the Java field names can change without breaking
     * parsing.
     */
    @SerializedName("code")
    private String svCode;
    @SerializedName("message")
    public String svMessage;

    @SerializedName("data")
    public DataEntity svData;

    public static class DataEntity {
        @SerializedName("num")
        public String svNum;
    }
}
