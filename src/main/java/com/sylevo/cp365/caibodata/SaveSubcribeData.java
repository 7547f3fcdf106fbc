/*
 * Wraps a nested DataEntity whose only value is an order id string; both levels are read-only
 * through getters.
 */
package com.sylevo.cp365.caibodata;

public class SaveSubcribeData extends BaseData {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
