/*
 * Holds a reply with a list of entries made of thirteen string fields, alongside the fields
 * inherited from BaseData. Every field is a String, including values that look numeric such as
 * userAge, userId and subscribeSize. So no numeric check happens when values are stored, and
 * callers parse them themselves. Each getter returns what its setter last stored, or null.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class MyDoctorListData extends BaseData {
    /**
     * The field shares its name with the List interface; Java resolves the field and the type in
     * separate namespaces.
     */
    private List<MyDoctorListData.ListEntity> List;

    public List<MyDoctorListData.ListEntity> getList() {
        return List;
    }

    public void setList(List<MyDoctorListData.ListEntity> List) {
        this.List = List;
    }

    /**
     * An entry with no logic of its own; an unset field reads as null, never an empty string.
     */
    public static class ListEntity {

        private String department;
        private String experienced;
        private String goodat;
        /**
         * Stored exactly as given; nothing here checks its form.
         */
        private String headpic;
        private String hospital;
        private String nativeplace;
        private String roleType;
        /**
         * A count kept as text, so sorting entries by it orders them as text: "10" sorts before
         * "9".
         */
        private String subscribeSize;
        private String title;
        /**
         * A String here, whereas MyAskData stores age as an int, so moving a value between them
         * needs parsing.
         */
        private String userAge;
        /**
         * A String id, while MyAskData holds doctorUserId as an int, so matching the two needs a
         * conversion. Integer.parseInt throws on null or non-digits.
         */
        private String userId;
        private String userRealName;
        /**
         * A String here, unlike the int sex field in MyAskData.
         */
        private String userSex;

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getExperienced() {
            return experienced;
        }

        public void setExperienced(String experienced) {
            this.experienced = experienced;
        }

        public String getGoodat() {
            return goodat;
        }

        public void setGoodat(String goodat) {
            this.goodat = goodat;
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public String getHospital() {
            return hospital;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public String getNativeplace() {
            return nativeplace;
        }

        public void setNativeplace(String nativeplace) {
            this.nativeplace = nativeplace;
        }

        public String getRoleType() {
            return roleType;
        }

        public void setRoleType(String roleType) {
            this.roleType = roleType;
        }

        public String getSubscribeSize() {
            return subscribeSize;
        }

        public void setSubscribeSize(String subscribeSize) {
            this.subscribeSize = subscribeSize;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUserAge() {
            return userAge;
        }

        public void setUserAge(String userAge) {
            this.userAge = userAge;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserRealName() {
            return userRealName;
        }

        public void setUserRealName(String userRealName) {
            this.userRealName = userRealName;
        }

        public String getUserSex() {
            return userSex;
        }

        public void setUserSex(String userSex) {
            this.userSex = userSex;
        }
    }
}
