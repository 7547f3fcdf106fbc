/*
 * Response holding a list of banner entries. Each entry carries a picture URL, a rotation value, a
 * jump type, the user, role and service it points at, a distance, and an H5 URL.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class BannarData extends BaseData {
    private List<BannarContent> data;

    public List<BannarContent> getData() {
        return data;
    }

    /**
     * One banner entry. Every field is a string with a getter only, so a reader must parse values
     * such as the distance or rotation itself, and nothing in this class sets them.
     */
    public static class BannarContent {
        private String PIC_URL;
        private String ROTATION;
        private String JUMP_TYPE;
        private String USER_ID;
        private String ROLECODE;
        private String ROLENAME;
        private String DISTANCE;
        private String SERVICE_CODE;
        private String H5_URL;

        public String getPIC_URL() {
            return PIC_URL;
        }

        public String getROTATION() {
            return ROTATION;
        }

        public String getJUMP_TYPE() {
            return JUMP_TYPE;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public String getROLECODE() {
            return ROLECODE;
        }

        public String getROLENAME() {
            return ROLENAME;
        }

        public String getDISTANCE() {
            return DISTANCE;
        }

        public String getSERVICE_CODE() {
            return SERVICE_CODE;
        }

        public String getH5_URL() {
            return H5_URL;
        }
    }
}
