/*
 * Wraps a list of person records under the name data, on top of the code and message inherited
 * from BaseData; each record mixes String fields with int fields for age, sex, id and user id.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class PatientListData extends BaseData {
    private List<DataEntity> data;

    /**
     * Returns the stored list reference, null until set.
     */
    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be created without a PatientListData; field and accessor names
     * keep the upper-case, underscored form, such as getREAL_NAME.
     */
    public static class DataEntity {

        /**
         * AGE, ID, SEX and USER_ID are ints, so an unset value reads as 0 and cannot be told apart
         * from a real 0, while the String fields read as null instead.
         */
        private int AGE;
        private String ARCHIVES_NUMBER;
        private String CREATE_TIME;
        private int ID;
        private String IDCARD_NO;
        private String REAL_NAME;
        private String RELATIONSHIP;
        private int SEX;
        private int USER_ID;

        public int getAGE() {
            return AGE;
        }

        public String getARCHIVES_NUMBER() {
            return ARCHIVES_NUMBER;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public int getID() {
            return ID;
        }

        public String getIDCARD_NO() {
            return IDCARD_NO;
        }

        public String getREAL_NAME() {
            return REAL_NAME;
        }

        public String getRELATIONSHIP() {
            return RELATIONSHIP;
        }

        public int getSEX() {
            return SEX;
        }

        public int getUSER_ID() {
            return USER_ID;
        }

        public void setAGE(int AGE) {
            this.AGE = AGE;
        }

        public void setARCHIVES_NUMBER(String ARCHIVES_NUMBER) {
            this.ARCHIVES_NUMBER = ARCHIVES_NUMBER;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setIDCARD_NO(String IDCARD_NO) {
            this.IDCARD_NO = IDCARD_NO;
        }

        public void setREAL_NAME(String REAL_NAME) {
            this.REAL_NAME = REAL_NAME;
        }

        public void setRELATIONSHIP(String RELATIONSHIP) {
            this.RELATIONSHIP = RELATIONSHIP;
        }

        public void setSEX(int SEX) {
            this.SEX = SEX;
        }

        public void setUSER_ID(int USER_ID) {
            this.USER_ID = USER_ID;
        }
    }
}
