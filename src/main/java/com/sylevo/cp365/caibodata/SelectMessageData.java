/*
 * Wraps one message's title, content and creation date in a nested DataEntity. The upper-case
 * field names are kept as they stand and are read through getters of matching names.
 */
package com.sylevo.cp365.caibodata;

public class SelectMessageData extends BaseData {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String TITLE;
        private String CONTENT;
        /**
         * The creation date stays a preformatted string; nothing here parses it.
         */
        private String CREATE_DATE_STR;

        public String getTITLE() {
            return TITLE;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public String getCREATE_DATE_STR() {
            return CREATE_DATE_STR;
        }
    }
}
