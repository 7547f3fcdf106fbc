/*
 * Holds a list of profile entries plus a separate size count. Each RetListEntity carries one
 * entry's name, age, hospital, department, experience, native place, profession, skills, counts,
 * distance, role, sex, user id and head image string. Every field is read-only through a getter,
 * and nothing here assigns or checks any of them.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class SearchData extends BaseData {
    private List<RetListEntity> retList;
    /**
     * size is its own int, not derived from retList; nothing here checks that it matches the
     * list's length.
     */
    private int size;

    /**
     * Returns the list as held, which is null if it was never set; no empty list is substituted.
     */
    public List<RetListEntity> getRetList() {
        return retList;
    }

    public int getSize() {
        return size;
    }

    public static class RetListEntity {
        private String age;
        /**
         * Counts such as answerSize and subscribeSize are strings, so parse them before any
         * arithmetic.
         */
        private String answerSize;
        private String department;
        /**
         * distance is a double here, while SearchMatchDoctorData.RetListEntity keeps an int
         * distance, so code formatting both must handle each type.
         */
        private double distance;
        private String experience;
        private String hospital;
        private String nativeplace;
        private String nurserName;
        private String professionName;
        private String roleId;
        /**
         * sex is an int code in this class, whereas SearchMatchDoctorData keeps sex as a String.
         */
        private int sex;
        private String skilledSymptom;
        private String subscribeSize;
        private String userId;
        private String userhead_img;

        public String getAge() {
            return age;
        }

        public String getAnswerSize() {
            return answerSize;
        }

        public String getDepartment() {
            return department;
        }

        public double getDistance() {
            return distance;
        }

        public String getExperience() {
            return experience;
        }

        public String getHospital() {
            return hospital;
        }

        public String getNativeplace() {
            return nativeplace;
        }

        public String getNurserName() {
            return nurserName;
        }

        public String getProfessionName() {
            return professionName;
        }

        public String getRoleId() {
            return roleId;
        }

        public int getSex() {
            return sex;
        }

        public String getSkilledSymptom() {
            return skilledSymptom;
        }

        public String getSubscribeSize() {
            return subscribeSize;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserhead_img() {
            return userhead_img;
        }
    }
}
