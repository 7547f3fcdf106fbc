/*
 * Models a response made of service groups, each naming a department and carrying a list of doctor
 * records, on top of the code and message inherited from BaseData. The outer list holds
 * ServiceItem objects and each ServiceItem holds DoctorInfo objects, so reading a doctor goes
 * through getList, then getDepartmentsList, then the DoctorInfo getters. All values, price and
 * counts included, are Strings. The toString methods nest, so printing the outer object prints
 * each group and each doctor in turn.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Only list is declared here; code and message come from BaseData and are exposed through the
 * accessor pairs below.
 */
public class OnlineOrderIndexData extends BaseData {
    private List<ServiceItem> list;

    public String getCode() {
        return code;
    }

    /**
     * Returns the stored list reference, which is null until set, so iterating it without a null
     * check throws NullPointerException on an unset object.
     */
    public List<ServiceItem> getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setList(List<ServiceItem> list) {
        this.list = list;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // For the usual List classes the list part comes from the list's own toString, which calls
        // ServiceItem.toString on each element and through it DoctorInfo.toString on each doctor;
        // a null list prints as null.
        return "OnlineOrderIndexData{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", list=" + list +
                '}';
    }

    /**
     * Non-static inner class: creating one with new needs an enclosing OnlineOrderIndexData, as in
     * outer.new DoctorInfo(), and each instance keeps a hidden reference to that outer object.
     */
    public class DoctorInfo {
        private String answerSize;
        private String department;
        private String experience;
        private String hospital;
        private String nurserName;
        private String price;
        private String prizeSize;
        private String professionId;
        private String professionName;
        private String roleId;
        private String skilledSymptom;
        private String state;
        private String userId;
        /**
         * Named with an underscore, unlike the other camelCase fields, so its accessors are
         * getUserhead_img and setUserhead_img.
         */
        private String userhead_img;

        public String getAnswerSize() {
            return answerSize;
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

        public String getSkilledSymptom() {
            return skilledSymptom;
        }

        public String getState() {
            return state;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserhead_img() {
            return userhead_img;
        }

        public void setAnswerSize(String answerSize) {
            this.answerSize = answerSize;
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

        public void setSkilledSymptom(String skilledSymptom) {
            this.skilledSymptom = skilledSymptom;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserhead_img(String userhead_img) {
            this.userhead_img = userhead_img;
        }

        @Override
        public String toString() {
            // Lists thirteen of the fourteen fields in its own order; state is left out, so two
            // doctors differing only in state print the same.
            return "DoctorInfo{" +
                    "price='" + price + '\'' +
                    ", department='" + department + '\'' +
                    ", professionId='" + professionId + '\'' +
                    ", userId='" + userId + '\'' +
                    ", nurserName='" + nurserName + '\'' +
                    ", answerSize='" + answerSize + '\'' +
                    ", prizeSize='" + prizeSize + '\'' +
                    ", experience='" + experience + '\'' +
                    ", skilledSymptom='" + skilledSymptom + '\'' +
                    ", userhead_img='" + userhead_img + '\'' +
                    ", professionName='" + professionName + '\'' +
                    ", hospital='" + hospital + '\'' +
                    ", roleId='" + roleId + '\'' +
                    '}';
        }
    }

    /**
     * One group in the outer list, pairing a department name and the departIds string with its
     * doctors; like DoctorInfo it is an inner class tied to an enclosing instance.
     */
    public class ServiceItem {
        /**
         * Held as one String; nothing in this class splits or parses it.
         */
        private String departIds;
        private String departName;
        private List<DoctorInfo> departmentsList;
        private String types;

        public String getDepartIds() {
            return departIds;
        }

        public String getDepartName() {
            return departName;
        }

        public List<DoctorInfo> getDepartmentsList() {
            return departmentsList;
        }

        public String getTypes() {
            return types;
        }

        public void setDepartIds(String departIds) {
            this.departIds = departIds;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public void setDepartmentsList(List<DoctorInfo> departmentsList) {
            this.departmentsList = departmentsList;
        }

        public void setTypes(String types) {
            this.types = types;
        }

        @Override
        public String toString() {
            // Prints departmentsList through the list's toString, so every DoctorInfo in the group
            // appears inline.
            return "ServiceItem{" +
                    "departName='" + departName + '\'' +
                    ", departIds='" + departIds + '\'' +
                    ", types='" + types + '\'' +
                    ", departmentsList=" + departmentsList +
                    '}';
        }
    }
}
