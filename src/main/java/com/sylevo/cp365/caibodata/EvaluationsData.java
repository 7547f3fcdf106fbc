/*
 * Holds a reply whose data record carries five integer tallies and two lists of the same
 * evaluation type. Each nested evaluation is a flat record of strings, integers and one double.
 * Every accessor only reads or writes its own field, and nothing links the tallies to the lists.
 * Values come back exactly as stored: an unset String or List is null, an unset int is 0 and an
 * unset double is 0.0.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class EvaluationsData extends BaseData {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * The class checks nothing across fields: goodEvaluations, badEvaluations and normEvaluations
     * need not add up to allEvaluations. Likewise, count need not equal the size of either list,
     * so callers that show totals should decide which source they trust.
     */
    public static class DataEntity {

        /**
         * An int tally that defaults to 0 when it is never set, which is indistinguishable from a
         * stored 0.
         */
        private int count;
        private int goodEvaluations;
        private int badEvaluations;
        private int normEvaluations;
        private int allEvaluations;
        /**
         * This list and es below share an element type but are stored and returned separately.
         * Setting one leaves the other untouched, and either can be null while the other holds
         * entries.
         */
        private List<EvaluationsEntity> evaluations;
        /**
         * A second list with the same element type as evaluations; getEs and setEs touch only this
         * field.
         */
        private List<EvaluationsEntity> es;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getGoodEvaluations() {
            return goodEvaluations;
        }

        public void setGoodEvaluations(int goodEvaluations) {
            this.goodEvaluations = goodEvaluations;
        }

        public int getBadEvaluations() {
            return badEvaluations;
        }

        public void setBadEvaluations(int badEvaluations) {
            this.badEvaluations = badEvaluations;
        }

        public int getNormEvaluations() {
            return normEvaluations;
        }

        public void setNormEvaluations(int normEvaluations) {
            this.normEvaluations = normEvaluations;
        }

        public int getAllEvaluations() {
            return allEvaluations;
        }

        public void setAllEvaluations(int allEvaluations) {
            this.allEvaluations = allEvaluations;
        }

        public List<EvaluationsEntity> getEvaluations() {
            return evaluations;
        }

        public void setEvaluations(List<EvaluationsEntity> evaluations) {
            this.evaluations = evaluations;
        }

        public List<EvaluationsEntity> getEs() {
            return es;
        }

        public void setEs(List<EvaluationsEntity> es) {
            this.es = es;
        }

        /**
         * A flat record whose accessors keep the upper-case field names, so the getter for
         * CREATE_TIME_STR is getCREATE_TIME_STR. Renaming a field means renaming its pair of
         * accessors too.
         */
        public static class EvaluationsEntity {

            /**
             * Both time values, this one and MODIFY_TIME_STR, are kept as strings. No date parsing
             * or format check happens here, so sorting them compares text.
             */
            private String CREATE_TIME_STR;
            private String DISEASE_DESC;
            private String EVALUATION_CONTENT;
            private String GENDER;
            /**
             * Identifiers in this record are int values, unlike some String ids in sibling classes
             * of this package. Joining the two kinds of id needs an explicit conversion.
             */
            private int ID;
            /**
             * A double holds binary floating-point, so an amount such as 0.1 is not stored
             * exactly. Sums of many values can drift in the last digits.
             */
            private double MAX_PAY;
            private int MERCHANT_USER_ID;
            private String MODIFY_TIME_STR;
            private int ORDER_ID;
            /**
             * An int age that defaults to 0, so an age that was never set reads the same as a
             * stored age of zero.
             */
            private int PATIENT_AGE;
            private int PATIENT_USER_ID;
            private String PUBLIC_EVALUATION;
            /**
             * No range is enforced, so any int, including a negative one, is kept as given.
             */
            private int STAR_COUNT;
            /**
             * An int code whose meaning is not fixed here; the setter accepts any value.
             */
            private int TYPE;
            /**
             * Kept as a String, so leading zeros or a leading plus sign survive; an integer type
             * would drop them.
             */
            private String USER_MOBILE;

            public String getCREATE_TIME_STR() {
                return CREATE_TIME_STR;
            }

            public void setCREATE_TIME_STR(String CREATE_TIME_STR) {
                this.CREATE_TIME_STR = CREATE_TIME_STR;
            }

            public String getDISEASE_DESC() {
                return DISEASE_DESC;
            }

            public void setDISEASE_DESC(String DISEASE_DESC) {
                this.DISEASE_DESC = DISEASE_DESC;
            }

            public String getEVALUATION_CONTENT() {
                return EVALUATION_CONTENT;
            }

            public void setEVALUATION_CONTENT(String EVALUATION_CONTENT) {
                this.EVALUATION_CONTENT = EVALUATION_CONTENT;
            }

            public String getGENDER() {
                return GENDER;
            }

            public void setGENDER(String GENDER) {
                this.GENDER = GENDER;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public double getMAX_PAY() {
                return MAX_PAY;
            }

            public void setMAX_PAY(double MAX_PAY) {
                this.MAX_PAY = MAX_PAY;
            }

            public int getMERCHANT_USER_ID() {
                return MERCHANT_USER_ID;
            }

            public void setMERCHANT_USER_ID(int MERCHANT_USER_ID) {
                this.MERCHANT_USER_ID = MERCHANT_USER_ID;
            }

            public String getMODIFY_TIME_STR() {
                return MODIFY_TIME_STR;
            }

            public void setMODIFY_TIME_STR(String MODIFY_TIME_STR) {
                this.MODIFY_TIME_STR = MODIFY_TIME_STR;
            }

            public int getORDER_ID() {
                return ORDER_ID;
            }

            public void setORDER_ID(int ORDER_ID) {
                this.ORDER_ID = ORDER_ID;
            }

            public int getPATIENT_AGE() {
                return PATIENT_AGE;
            }

            public void setPATIENT_AGE(int PATIENT_AGE) {
                this.PATIENT_AGE = PATIENT_AGE;
            }

            public int getPATIENT_USER_ID() {
                return PATIENT_USER_ID;
            }

            public void setPATIENT_USER_ID(int PATIENT_USER_ID) {
                this.PATIENT_USER_ID = PATIENT_USER_ID;
            }

            public String getPUBLIC_EVALUATION() {
                return PUBLIC_EVALUATION;
            }

            public void setPUBLIC_EVALUATION(String PUBLIC_EVALUATION) {
                this.PUBLIC_EVALUATION = PUBLIC_EVALUATION;
            }

            public int getSTAR_COUNT() {
                return STAR_COUNT;
            }

            public void setSTAR_COUNT(int STAR_COUNT) {
                this.STAR_COUNT = STAR_COUNT;
            }

            public int getTYPE() {
                return TYPE;
            }

            public void setTYPE(int TYPE) {
                this.TYPE = TYPE;
            }

            public String getUSER_MOBILE() {
                return USER_MOBILE;
            }

            public void setUSER_MOBILE(String USER_MOBILE) {
                this.USER_MOBILE = USER_MOBILE;
            }
        }
    }
}
