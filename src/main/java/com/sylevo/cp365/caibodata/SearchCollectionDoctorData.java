/*
 * Models a result list of doctor records with its own code, message and data fields, since it does
 * not extend BaseData. Each DataEntity holds numbers as int or double and text as Strings, with
 * ids for the doctor, user, hospital and two department levels beside their names. Readers go
 * through getData and then each entry's getters; only the isCheck flag is set directly as a public
 * field.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class SearchCollectionDoctorData {

    /**
     * Declared here with the same names that the BaseData subclasses inherit, so getCode and
     * getMessage read the same way on this class as on those.
     */
    private String code;
    private List<DataEntity> data;
    private String message;

    public String getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, null until set.
     */
    public List<DataEntity> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Non-static inner class: new instances need an enclosing SearchCollectionDoctorData, written
     * outer.new DataEntity(), and keep a reference to it.
     */
    public class DataEntity {

        /**
         * Public flag without accessors, false by default, changed by assigning the field
         * directly.
         */
        public boolean isCheck;
        /**
         * price is a double and praiseSize and the id fields are ints, so an unset value reads as
         * 0 or 0.0, not null, and a 0 id cannot be told apart from a missing one.
         */
        private double price;
        private int praiseSize;
        private String userName;
        private int secondDepartmentId;
        private int firstDepartId;
        private String hospitalName;
        private String skilledSymptom;
        private String overallHeadImg;
        /**
         * Holds separate doctorId and userid values beside userName and userRealName; the class
         * does not link or compare them.
         */
        private int doctorId;
        private int userid;
        private String roleCode;
        private String titleCode;
        private String departmentsName;
        private String title;
        private String userRealName;
        private int hospitalId;
        private String symptom;
        /**
         * firstDepartId and firstDepartName come through separate accessors, with nothing here
         * keeping the id and the name in step.
         */
        private String firstDepartName;

        public double getPrice() {
            return price;
        }

        public int getPraiseSize() {
            return praiseSize;
        }

        public String getUserName() {
            return userName;
        }

        public int getSecondDepartmentId() {
            return secondDepartmentId;
        }

        public int getFirstDepartId() {
            return firstDepartId;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getSkilledSymptom() {
            return skilledSymptom;
        }

        public String getOverallHeadImg() {
            return overallHeadImg;
        }

        public int getDoctorId() {
            return doctorId;
        }

        public int getUserid() {
            return userid;
        }

        public String getRoleCode() {
            return roleCode;
        }

        public String getTitleCode() {
            return titleCode;
        }

        public String getDepartmentsName() {
            return departmentsName;
        }

        public String getTitle() {
            return title;
        }

        public String getUserRealName() {
            return userRealName;
        }

        public int getHospitalId() {
            return hospitalId;
        }

        public String getSymptom() {
            return symptom;
        }

        public String getFirstDepartName() {
            return firstDepartName;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setPraiseSize(int praiseSize) {
            this.praiseSize = praiseSize;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setSecondDepartmentId(int secondDepartmentId) {
            this.secondDepartmentId = secondDepartmentId;
        }

        public void setFirstDepartId(int firstDepartId) {
            this.firstDepartId = firstDepartId;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setSkilledSymptom(String skilledSymptom) {
            this.skilledSymptom = skilledSymptom;
        }

        public void setOverallHeadImg(String overallHeadImg) {
            this.overallHeadImg = overallHeadImg;
        }

        public void setDoctorId(int doctorId) {
            this.doctorId = doctorId;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setRoleCode(String roleCode) {
            this.roleCode = roleCode;
        }

        public void setTitleCode(String titleCode) {
            this.titleCode = titleCode;
        }

        public void setDepartmentsName(String departmentsName) {
            this.departmentsName = departmentsName;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserRealName(String userRealName) {
            this.userRealName = userRealName;
        }

        public void setHospitalId(int hospitalId) {
            this.hospitalId = hospitalId;
        }

        public void setSymptom(String symptom) {
            this.symptom = symptom;
        }

        public void setFirstDepartName(String firstDepartName) {
            this.firstDepartName = firstDepartName;
        }
    }

}
