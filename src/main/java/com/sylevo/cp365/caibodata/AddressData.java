/*
 * Carries a response whose code and message fields come from BaseData, plus a list of address
 * entries. Its methods only read and write fields; nothing validates or converts them. Each entry
 * keeps latitude and longitude as strings and its identifiers as ints, so callers parse the
 * coordinates themselves.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class AddressData extends BaseData {

    private List<DataEntity> data;

    /**
     * Writes the code field inherited from BaseData; getCode and getMessage below read those same
     * inherited fields.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the held list, or null if none was set.
     */
    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String ADDRESS;
        /**
         * The int fields default to 0 when never set, so 0 can't be told apart from a missing
         * value.
         */
        private int ADDRESS_NUMBER;
        private String DOORPLATE;
        private int ID;
        /**
         * Coordinates are stored as text; any numeric use needs parsing by the caller.
         */
        private String LATITUDE;
        private String LONGITUDE;
        private String MOBILE;
        private int USER_ID;

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public void setADDRESS_NUMBER(int ADDRESS_NUMBER) {
            this.ADDRESS_NUMBER = ADDRESS_NUMBER;
        }

        public void setDOORPLATE(String DOORPLATE) {
            this.DOORPLATE = DOORPLATE;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setLATITUDE(String LATITUDE) {
            this.LATITUDE = LATITUDE;
        }

        public void setLONGITUDE(String LONGITUDE) {
            this.LONGITUDE = LONGITUDE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }

        public void setUSER_ID(int USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public int getADDRESS_NUMBER() {
            return ADDRESS_NUMBER;
        }

        public String getDOORPLATE() {
            return DOORPLATE;
        }

        public int getID() {
            return ID;
        }

        public String getLATITUDE() {
            return LATITUDE;
        }

        public String getLONGITUDE() {
            return LONGITUDE;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public int getUSER_ID() {
            return USER_ID;
        }
    }
}
