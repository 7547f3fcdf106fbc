/*
 * Carries a response with inherited code and message plus a list of bank card entries. Each entry
 * pairs int identifiers with string fields for the bank, bank address, card number, province, city
 * and status. The class only stores and returns these values, with no checks on them.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class BankCardData extends BaseData {

    private List<DataEntity> data;

    /**
     * Writes the code field inherited from BaseData, which getCode reads back.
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
        /**
         * ID and USER_ID are ints that default to 0 when never set.
         */
        private int ID;
        /**
         * The status is kept as a string; nothing here interprets its values.
         */
        private String STATUS;
        private String USER_BANK;
        private String USER_BANK_ADDRESS;
        /**
         * A string keeps leading zeros and digit counts that no int could hold.
         */
        private String USER_BANK_CARDNUMBER;
        private String USER_CITY;
        private int USER_ID;
        private String USER_PROVINCE;

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public void setUSER_BANK(String USER_BANK) {
            this.USER_BANK = USER_BANK;
        }

        public void setUSER_BANK_ADDRESS(String USER_BANK_ADDRESS) {
            this.USER_BANK_ADDRESS = USER_BANK_ADDRESS;
        }

        public void setUSER_BANK_CARDNUMBER(String USER_BANK_CARDNUMBER) {
            this.USER_BANK_CARDNUMBER = USER_BANK_CARDNUMBER;
        }

        public void setUSER_CITY(String USER_CITY) {
            this.USER_CITY = USER_CITY;
        }

        public void setUSER_ID(int USER_ID) {
            this.USER_ID = USER_ID;
        }

        public void setUSER_PROVINCE(String USER_PROVINCE) {
            this.USER_PROVINCE = USER_PROVINCE;
        }

        public int getID() {
            return ID;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public String getUSER_BANK() {
            return USER_BANK;
        }

        public String getUSER_BANK_ADDRESS() {
            return USER_BANK_ADDRESS;
        }

        public String getUSER_BANK_CARDNUMBER() {
            return USER_BANK_CARDNUMBER;
        }

        public String getUSER_CITY() {
            return USER_CITY;
        }

        public int getUSER_ID() {
            return USER_ID;
        }

        public String getUSER_PROVINCE() {
            return USER_PROVINCE;
        }
    }
}
