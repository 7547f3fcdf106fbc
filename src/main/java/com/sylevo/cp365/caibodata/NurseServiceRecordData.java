/*
 * Holds a reply with a list of records, each made of two int ids and a time string. The accessors
 * for code and message read and write the fields inherited from BaseData. Unset ints read as 0 and
 * unset strings and lists as null.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class NurseServiceRecordData extends BaseData {

    private List<NurseServiceRecordData.ListEntity> list;

    /**
     * Reads the code field declared in BaseData; this class adds no field of that name.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<NurseServiceRecordData.ListEntity> getList() {
        return list;
    }

    public void setList(List<NurseServiceRecordData.ListEntity> list) {
        this.list = list;
    }

    public static class ListEntity {
        /**
         * Upper-case fields keep their names in the accessors, such as getORDERID, so renaming a
         * field means renaming its accessors too.
         */
        private int ID;
        private int ORDERID;
        /**
         * A time kept as a String with no parsing, so it sorts as text.
         */
        private String OPERATETIME;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getORDERID() {
            return ORDERID;
        }

        public void setORDERID(int ORDERID) {
            this.ORDERID = ORDERID;
        }

        public String getOPERATETIME() {
            return OPERATETIME;
        }

        public void setOPERATETIME(String OPERATETIME) {
            this.OPERATETIME = OPERATETIME;
        }
    }
}
