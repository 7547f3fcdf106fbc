/*
 * Holds a reply with a list of question entries, alongside the fields inherited from BaseData.
 * Each entry mixes int fields such as age, sex and the ids with string fields for times,
 * department, status, title and flag-like values. It also has a public isTitle boolean that has no
 * accessors. Getters and setters only store and return their own field.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class MyAskData extends BaseData {
    /**
     * Named List, like the interface; the declaration still compiles because Java resolves field
     * names and type names separately.
     */
    private List<MyAskData.ListEntity> List;

    public List<MyAskData.ListEntity> getList() {
        return List;
    }

    public void setList(List<MyAskData.ListEntity> List) {
        this.List = List;
    }

    public static class ListEntity {

        /**
         * Defaults to 0 when unset, which cannot be told apart from a stored 0.
         */
        private int age;
        private String createTime;
        private String department;
        private int doctorUserId;
        /**
         * This value and isNewAnswer are strings, not booleans, so checks compare text and must
         * handle null.
         */
        private String isCharge;
        private String isNewAnswer;
        /**
         * A public flag that starts false and has no getter or setter. It is set directly by code
         * rather than through an accessor.
         */
        public boolean isTitle;
        private String modifyTime;
        /**
         * An int id, while MyDoctorListData keeps its userId as a String, so matching records
         * across the two classes needs a conversion.
         */
        private int questionId;
        /**
         * An int here, whereas MyDoctorListData stores userSex as a String, so the two cannot be
         * compared directly.
         */
        private int sex;
        private String status;
        /**
         * Title and the zhicheng field below are both plain strings stored as given.
         */
        private String title;
        private String zhicheng;

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public int getDoctorUserId() {
            return doctorUserId;
        }

        public void setDoctorUserId(int doctorUserId) {
            this.doctorUserId = doctorUserId;
        }

        public String getIsCharge() {
            return isCharge;
        }

        public void setIsCharge(String isCharge) {
            this.isCharge = isCharge;
        }

        public String getIsNewAnswer() {
            return isNewAnswer;
        }

        public void setIsNewAnswer(String isNewAnswer) {
            this.isNewAnswer = isNewAnswer;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getZhicheng() {
            return zhicheng;
        }

        public void setZhicheng(String zhicheng) {
            this.zhicheng = zhicheng;
        }
    }
}
