/*
 * Gson maps the reply's "data" object to a PriceSet that carries rename, phone and a "prices"
 * list. Each PriceItem holds pname, pakId and price, all as strings.
 */
package com.sylevo.cp365.caibodata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MGHYJYPriceSets extends BaseData {

    @SerializedName("data")
    public PriceSet data;

    public static class PriceSet {

        @SerializedName("rename")
        public String rename;
        @SerializedName("phone")
        public String phone;
        @SerializedName("prices")
        public List<PriceItem> prices;

        public static class PriceItem {

            @SerializedName("pname")
            public String pname;
            @SerializedName("pakId")
            public String pakId;
            /**
             * Kept as text, so callers parse it before any arithmetic.
             */
            @SerializedName("price")
            public String price;
        }
    }
}
