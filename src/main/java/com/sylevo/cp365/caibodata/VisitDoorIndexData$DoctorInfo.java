/*
 * Describes one doctor entry listed under a VisitDoorIndexData$ServiceItem. It covers name, age,
 * sex, hospital, department, profession, price, distance, several counts and a head image
 * reference, all kept as strings. Each instance also carries a final reference to the
 * VisitDoorIndexData passed at construction. Getters and setters move values in and out unchanged,
 * and toString gives a one-line summary for logging.
 */
package com.sylevo.cp365.caibodata;

public class VisitDoorIndexData$DoctorInfo {
    /**
     * Numeric-looking values such as age, distance, price and the size counts are Strings, so
     * arithmetic or sorting on them needs parsing by the caller; an unparseable or null value is
     * stored without complaint.
     */
    private String age;
    private String answerSize;
    private String department;
    private String distance;
    private String experience;
    private String hospital;
    private String nurserName;
    private String price;
    private String prizeSize;
    private String professionId;
    private String professionName;
    private String roleId;
    private String sex;
    private String skilledSymptom;
    private String state;
    private String subscribeSize;
    private String userId;
    private String userhead_img;
    /**
     * Final and set only by a constructor, and none of the shown methods read it. Because it is
     * left out of toString, printing a parent that contains this entry does not loop back into the
     * parent.
     */
    final VisitDoorIndexData visitDoorIndexData;

    /**
     * The no-argument form delegates to the other constructor with null, so instances built this
     * way have no parent reference.
     */
    public VisitDoorIndexData$DoctorInfo() {
        this(null);
    }

    /**
     * The parent is stored exactly as given, and a null argument is accepted.
     */
    public VisitDoorIndexData$DoctorInfo(VisitDoorIndexData data) {
        this.visitDoorIndexData = data;
    }

    public String getAge() {
        return this.age;
    }

    public String getAnswerSize() {
        return this.answerSize;
    }

    public String getDepartment() {
        return this.department;
    }

    public String getDistance() {
        return this.distance;
    }

    public String getExperience() {
        return this.experience;
    }

    public String getHospital() {
        return this.hospital;
    }

    public String getNurserName() {
        return this.nurserName;
    }

    public String getPrice() {
        return this.price;
    }

    public String getPrizeSize() {
        return this.prizeSize;
    }

    public String getProfessionId() {
        return this.professionId;
    }

    public String getProfessionName() {
        return this.professionName;
    }

    public String getRoleId() {
        return this.roleId;
    }

    public String getSex() {
        return this.sex;
    }

    public String getSkilledSymptom() {
        return this.skilledSymptom;
    }

    public String getState() {
        return this.state;
    }

    public String getSubscribeSize() {
        return this.subscribeSize;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserhead_img() {
        return this.userhead_img;
    }

    public void setAge(String str) {
        this.age = str;
    }

    public void setAnswerSize(String str) {
        this.answerSize = str;
    }

    public void setDepartment(String str) {
        this.department = str;
    }

    public void setDistance(String str) {
        this.distance = str;
    }

    public void setExperience(String str) {
        this.experience = str;
    }

    public void setHospital(String str) {
        this.hospital = str;
    }

    public void setNurserName(String str) {
        this.nurserName = str;
    }

    public void setPrice(String str) {
        this.price = str;
    }

    public void setPrizeSize(String str) {
        this.prizeSize = str;
    }

    public void setProfessionId(String str) {
        this.professionId = str;
    }

    public void setProfessionName(String str) {
        this.professionName = str;
    }

    public void setRoleId(String str) {
        this.roleId = str;
    }

    public void setSex(String str) {
        this.sex = str;
    }

    public void setSkilledSymptom(String str) {
        this.skilledSymptom = str;
    }

    public void setState(String str) {
        this.state = str;
    }

    public void setSubscribeSize(String str) {
        this.subscribeSize = str;
    }

    public void setUserId(String str) {
        this.userId = str;
    }

    public void setUserhead_img(String str) {
        this.userhead_img = str;
    }

    /**
     * Prints distance, price, department, professionId, userId, nurserName, prizeSize, experience,
     * skilledSymptom, userhead_img, professionName, hospital and roleId in that order. Age,
     * answerSize, sex, state and subscribeSize are not printed, so log output will not show them.
     * Experience is the only value not wrapped in quotes, and a null field shows as the word null
     * inside the quotes, for example price='null'.
     */
    public String toString() {
        return "DoctorInfo{distance='" + this.distance + '\'' + ", price='" + this.price + '\'' + ", department='" + this.department + '\'' + ", professionId='" + this.professionId + '\'' + ", userId='" + this.userId + '\'' + ", nurserName='" + this.nurserName + '\'' + ", prizeSize='" + this.prizeSize + '\'' + ", experience=" + this.experience + ", skilledSymptom='" + this.skilledSymptom + '\'' + ", userhead_img='" + this.userhead_img + '\'' + ", professionName='" + this.professionName + '\'' + ", hospital='" + this.hospital + '\'' + ", roleId='" + this.roleId + '\'' + '}';
    }
}
