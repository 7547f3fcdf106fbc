/*
 * Carries a response with inherited code and message plus a list of entries. Each entry is a flat
 * set of string fields, such as names, service times, status, pay status, amount and department
 * names. The classes only store and return values; nothing here parses times or amounts. Gson's
 * SerializedName marks one field explicitly, and each entry also carries an isTitle flag that no
 * accessor touches.
 */
package com.sylevo.cp365.caibodata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AskListData extends BaseData {

    /**
     * The field is named List, the same as the type; Java tells them apart by context, so
     * List<ListEntity> here still means java.util.List.
     */
    private List<ListEntity> List;

    /**
     * Writes the code field inherited from BaseData; getCode and getMessage read the inherited
     * fields.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setList(List<ListEntity> List) {
        this.List = List;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the entries, or null if none were set.
     */
    public List<ListEntity> getList() {
        return List;
    }

    public static class ListEntity {
        private String doctorName;
        private String fuwu;
        private String hospitalName;
        /**
         * The serialized name equals the field name, so the mapping is the same as without the
         * annotation; renaming the field would still keep "payStatus" as its key.
         */
        @SerializedName("payStatus")
        private String payStatus;
        /**
         * Dates and times are kept as raw strings; any formatting or comparison happens in
         * callers.
         */
        private String operateDate;
        private String serviceTimeStart;
        private String status;
        private String serviceTime;
        private String orderId;
        private String serviceTimeEnd;
        private String title;
        /**
         * The amount is a string, so arithmetic on it needs parsing first.
         */
        private String amount;
        private String roleType;
        private String insurancestatus;
        private String times;
        private String departmentName1;
        private String departmentName2;
        private String nativePlace;
        private String sex;
        /**
         * Public, starts false, and is left out of the getter and setter pairs below, so code sets
         * and reads it directly.
         */
        public boolean isTitle;

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public void setFuwu(String fuwu) {
            this.fuwu = fuwu;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public void setOperateDate(String operateDate) {
            this.operateDate = operateDate;
        }

        public void setServiceTimeStart(String serviceTimeStart) {
            this.serviceTimeStart = serviceTimeStart;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setServiceTimeEnd(String serviceTimeEnd) {
            this.serviceTimeEnd = serviceTimeEnd;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setRoleType(String roleType) {
            this.roleType = roleType;
        }

        public void setInsurancestatus(String insurancestatus) {
            this.insurancestatus = insurancestatus;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public void setDepartmentName1(String departmentName1) {
            this.departmentName1 = departmentName1;
        }

        public void setDepartmentName2(String departmentName2) {
            this.departmentName2 = departmentName2;
        }

        public void setNativePlace(String nativePlace) {
            this.nativePlace = nativePlace;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getFuwu() {
            return fuwu;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public String getOperateDate() {
            return operateDate;
        }

        public String getServiceTimeStart() {
            return serviceTimeStart;
        }

        public String getStatus() {
            return status;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getServiceTimeEnd() {
            return serviceTimeEnd;
        }

        public String getTitle() {
            return title;
        }

        public String getAmount() {
            return amount;
        }

        public String getRoleType() {
            return roleType;
        }

        public String getInsurancestatus() {
            return insurancestatus;
        }

        public String getTimes() {
            return times;
        }

        public String getDepartmentName1() {
            return departmentName1;
        }

        public String getDepartmentName2() {
            return departmentName2;
        }

        public String getNativePlace() {
            return nativePlace;
        }

        public String getSex() {
            return sex;
        }
    }
}
