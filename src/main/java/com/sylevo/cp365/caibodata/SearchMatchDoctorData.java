/*
 * Holds a list of matched entries, a size string and an int price for the whole list. Each
 * RetListEntity carries one entry's profile strings and an int distance, readable through getters,
 * plus the public isCheck flag. isCheck is the only member that callers can write.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class SearchMatchDoctorData extends BaseData {
    private List<RetListEntity> retList;
    /**
     * size is a String here, unlike the int size in SearchData.
     */
    private String size;
    /**
     * This list-level price is an int, while each entry's price is a String; nothing here derives
     * one from the other.
     */
    private int price;

    public List<RetListEntity> getRetList() {
        return retList;
    }

    public String getSize() {
        return size;
    }

    public int getPrice() {
        return price;
    }

    public static class RetListEntity {
        /**
         * isCheck is public, has no getter and is the only writable member, so per-row check state
         * can be kept on the entry itself; it starts false.
         */
        public boolean isCheck;
        private String userId;
        private String nurserName;
        private String roleId;
        private String age;
        private String sex;
        private String department;
        /**
         * distance is an int here, unlike the double distance in SearchData.
         */
        private int distance;
        private String experience;
        private String heartNum;
        private String hospital;
        private String nativeplace;
        private String price;
        private String professionName;
        private String skilledSymptom;
        private String userhead_img;

        public String getUserId() {
            return userId;
        }

        public String getNurserName() {
            return nurserName;
        }

        public String getRoleId() {
            return roleId;
        }

        public String getAge() {
            return age;
        }

        public String getSex() {
            return sex;
        }

        public String getDepartment() {
            return department;
        }

        public int getDistance() {
            return distance;
        }

        public String getExperience() {
            return experience;
        }

        public String getHeartNum() {
            return heartNum;
        }

        public String getHospital() {
            return hospital;
        }

        public String getNativeplace() {
            return nativeplace;
        }

        public String getPrice() {
            return price;
        }

        public String getProfessionName() {
            return professionName;
        }

        public String getSkilledSymptom() {
            return skilledSymptom;
        }

        public String getUserhead_img() {
            return userhead_img;
        }
    }
}
