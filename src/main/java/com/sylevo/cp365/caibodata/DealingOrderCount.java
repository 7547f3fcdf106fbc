/*
 * Holds a reply whose "data" object, mapped by Gson into svData, carries a single "num" value kept
 * as a String.
 */
package com.sylevo.cp365.caibodata;

import com.google.gson.annotations.SerializedName;

public class DealingOrderCount extends BaseData {

    @SerializedName("data")
    public DataEntity svData;

    public static class DataEntity {
        @SerializedName("num")
        public String svNum;
    }
}
