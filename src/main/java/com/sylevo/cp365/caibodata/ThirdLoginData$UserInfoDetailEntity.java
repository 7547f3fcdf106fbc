/*
 * Holds a flat set of text fields describing a user's profile detail: ids and names for a first
 * and a second department, hospital, profession name and role code, symptoms, a head image
 * reference and a user id. Each field is read and written through a plain getter and setter pair.
 * ThirdLoginData carries one instance in its userInfoDetail property, so this object is reached
 * through getUserInfoDetail on a ThirdLoginData. No setter checks or converts its input, so null,
 * empty or duplicate values are stored as given and returned unchanged.
 */
package com.sylevo.cp365.caibodata;

public class ThirdLoginData$UserInfoDetailEntity {
    /**
     * Every field, ids included, is a String, so any numeric comparison or lookup has to parse the
     * text at the call site; nothing here validates the format.
     */
    private String departmentsId;
    private String firstDepartmentId;
    private String firstDepartmentName;
    private String hospital;
    private String hospitalName;
    private String overallHeadImg;
    private String professionName;
    private String roleProfessionCode;
    private String secondDepartmentId;
    private String secondDepartmentName;
    private String skilledSymptom;
    private String symptom;
    /**
     * Spelled userid with a lowercase i, unlike the userId of VisitDoorIndexData$DoctorInfo, so
     * code that matches the two must call each class's own accessor.
     */
    private String userid;

    public String getDepartmentsId() {
        return this.departmentsId;
    }

    public String getFirstDepartmentId() {
        return this.firstDepartmentId;
    }

    public String getFirstDepartmentName() {
        return this.firstDepartmentName;
    }

    public String getHospital() {
        return this.hospital;
    }

    public String getHospitalName() {
        return this.hospitalName;
    }

    public String getOverallHeadImg() {
        return this.overallHeadImg;
    }

    public String getProfessionName() {
        return this.professionName;
    }

    public String getRoleProfessionCode() {
        return this.roleProfessionCode;
    }

    public String getSecondDepartmentId() {
        return this.secondDepartmentId;
    }

    public String getSecondDepartmentName() {
        return this.secondDepartmentName;
    }

    public String getSkilledSymptom() {
        return this.skilledSymptom;
    }

    public String getSymptom() {
        return this.symptom;
    }

    public String getUserid() {
        return this.userid;
    }

    /**
     * The setters can be called in any order and any subset may be used; fields that are never set
     * stay null.
     */
    public void setDepartmentsId(String str) {
        this.departmentsId = str;
    }

    public void setFirstDepartmentId(String str) {
        this.firstDepartmentId = str;
    }

    public void setFirstDepartmentName(String str) {
        this.firstDepartmentName = str;
    }

    public void setHospital(String str) {
        this.hospital = str;
    }

    public void setHospitalName(String str) {
        this.hospitalName = str;
    }

    public void setOverallHeadImg(String str) {
        this.overallHeadImg = str;
    }

    public void setProfessionName(String str) {
        this.professionName = str;
    }

    public void setRoleProfessionCode(String str) {
        this.roleProfessionCode = str;
    }

    public void setSecondDepartmentId(String str) {
        this.secondDepartmentId = str;
    }

    public void setSecondDepartmentName(String str) {
        this.secondDepartmentName = str;
    }

    public void setSkilledSymptom(String str) {
        this.skilledSymptom = str;
    }

    public void setSymptom(String str) {
        this.symptom = str;
    }

    public void setUserid(String str) {
        this.userid = str;
    }
}
