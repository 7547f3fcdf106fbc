/*
 * Wraps a nested DataEntity holding an id and an isEnable value. isEnable is a String, not a
 * boolean, so check its text rather than a truth value.
 */
package com.sylevo.cp365.caibodata;

public class ShareVoucherData extends BaseData {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String id;
        private String isEnable;

        public String getId() {
            return id;
        }

        public String getIsEnable() {
            return isEnable;
        }
    }
}
