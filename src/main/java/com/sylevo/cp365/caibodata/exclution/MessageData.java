/*
 * Holds a list of message entries. Each entry has an id, title, content, creation date string,
 * status, type and an extra OTHER_MSG string.
 */
package com.sylevo.cp365.caibodata.exclution;

import com.sylevo.cp365.caibodata.BaseData;
import java.util.List;

public class MessageData extends BaseData {
    /**
     * getData returns null if the list was never filled; no empty list is substituted.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String msg_id;
        private String TITLE;
        private String CONTENT;
        private String CREATE_DATE_STR;
        private String STATUS;
        private String MSG_TYPE;
        private String OTHER_MSG;

        public String getMsg_id() {
            return msg_id;
        }

        public String getTITLE() {
            return TITLE;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public String getCREATE_DATE_STR() {
            return CREATE_DATE_STR;
        }

        public String getSTATUS() {
            return STATUS;
        }

        /**
         * This is the only setter in the entry. It changes the status held in this object alone,
         * and nothing here passes the change on anywhere.
         */
        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getMSG_TYPE() {
            return MSG_TYPE;
        }

        public String getOTHER_MSG() {
            return OTHER_MSG;
        }
    }
}
