package com.sylevo.cp365.caibodata;

public class CouponsData extends BaseData {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String count;

        public String getCount() {
            return count;
        }
    }
}
