/*
 * Holds a priced list of entries from a response: the inherited code and message, a list of
 * RetListEntity records and a size value, with JSON keys mapped to fields through Gson's
 * @SerializedName. Callers read the list from getRetList and then each entry's text fields through
 * its getters. Every value, prices included, is kept as a String, so any arithmetic needs parsing
 * by the caller.
 */
package com.sylevo.cp365.caibodata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * code and message are not declared here; the getters and setters below read and write the fields
 * inherited from BaseData.
 */
public class OfferPriceList extends BaseData {
    @SerializedName("retList")
    private List<RetListEntity> retList;
    /**
     * Kept as a String rather than a number, and nothing here ties it to the length of retList, so
     * the two can disagree.
     */
    @SerializedName("size")
    private String size;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this object; it is
     * null until set or filled from JSON.
     */
    public List<RetListEntity> getRetList() {
        return retList;
    }

    public String getSize() {
        return size;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRetList(List<RetListEntity> retList) {
        this.retList = retList;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * One entry of retList; as a static nested class it can be built without an OfferPriceList
     * instance.
     */
    public static class RetListEntity {
        private String age;
        @SerializedName("department")
        private String department;
        @SerializedName("experience")
        private String experience;
        @SerializedName("hospital")
        private String hospital;
        private String nativeplace;
        @SerializedName("nurserName")
        private String nurserName;
        @SerializedName("price")
        private String price;
        @SerializedName("prizeSize")
        private String prizeSize;
        @SerializedName("professionId")
        private String professionId;
        @SerializedName("professionName")
        private String professionName;
        @SerializedName("roleId")
        private String roleId;
        private String sex;
        @SerializedName("skilledSymptom")
        private String skilledSymptom;
        @SerializedName("userId")
        private String userId;
        /**
         * Maps the underscore key userhead_img onto the camelCase field, so the field can be
         * renamed without changing the JSON key, while the annotation value must keep matching
         * that key.
         */
        @SerializedName("userhead_img")
        private String userheadImg;
        /**
         * Public flag outside the getter/setter pairs, false by default; being neither transient
         * nor annotated, Gson still reads and writes it under the key isCheck.
         */
        public boolean isCheck;

        public String getAge() {
            return age;
        }

        public String getDepartment() {
            return department;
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

        public String getPrice() {
            return price;
        }

        public String getPrizeSize() {
            return prizeSize;
        }

        public String getProfessionId() {
            return professionId;
        }

        public String getProfessionName() {
            return professionName;
        }

        public String getRoleId() {
            return roleId;
        }

        public String getSex() {
            return sex;
        }

        public String getSkilledSymptom() {
            return skilledSymptom;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserheadImg() {
            return userheadImg;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public void setExperience(String experience) {
            this.experience = experience;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public void setNativeplace(String nativeplace) {
            this.nativeplace = nativeplace;
        }

        public void setNurserName(String nurserName) {
            this.nurserName = nurserName;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPrizeSize(String prizeSize) {
            this.prizeSize = prizeSize;
        }

        public void setProfessionId(String professionId) {
            this.professionId = professionId;
        }

        public void setProfessionName(String professionName) {
            this.professionName = professionName;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setSkilledSymptom(String skilledSymptom) {
            this.skilledSymptom = skilledSymptom;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserheadImg(String userheadImg) {
            this.userheadImg = userheadImg;
        }
    }
}
