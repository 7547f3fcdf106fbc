package com.sylevo.cp365.caibodata;

/**
 * Serializable order form that collects the patient, the service and the target provider. Most
 * fields have setters, but checkStatus, city, hasExperience, needTools, payStatus, picture2 to
 * picture4, targetCityCode and voice1 to voice4 have getters only, so this class cannot set them.
 */
public class OrderInfoData implements java.io.Serializable {
    private String address;
    private String checkStatus;
    /**
     * Getter only; setting cityCode leaves it unchanged.
     */
    private String city;
    /**
     * Kept apart from targetCityCode, which has no setter here.
     */
    private String cityCode;
    private String depart1;
    private String depart2;
    private String description;
    private String doctorName;
    private String hasExperience;
    private String hospitalId;
    private String isHasMedicina;
    private String isHasTool;
    /**
     * Latitude and longitude are strings set one at a time, so a caller must set both for a usable
     * position.
     */
    private String latitude;
    private String longitude;
    private String needTools;
    private String orderType;
    private String patientArchivesId;
    private String payStatus;
    /**
     * Four fixed picture slots, of which only picture1 has a setter.
     */
    private String picture1;
    private String picture2;
    private String picture3;
    private String picture4;
    /**
     * A string; any numeric use needs parsing first.
     */
    private String price;
    private String professionCode;
    private String registrationIdCard;
    private String registrationMobile;
    private String registrationName;
    private String roleType;
    private String service;
    /**
     * Start and end are stored on their own; nothing here relates one to the other.
     */
    private String serviceTimeEnd;
    private String serviceTimeStart;
    private String subService;
    private String targetCityCode;
    private String targetUserId;
    private String times;
    /**
     * Four voice slots with no setters, so they hold only what was filled when the object was
     * built.
     */
    private String voice1;
    private String voice2;
    private String voice3;
    private String voice4;

    public String getAddress() {
        return address;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    /**
     * Changes only cityCode, not city or targetCityCode.
     */
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDepart1() {
        return depart1;
    }

    public void setDepart1(String depart1) {
        this.depart1 = depart1;
    }

    public String getDepart2() {
        return depart2;
    }

    public void setDepart2(String depart2) {
        this.depart2 = depart2;
    }

    public String getDescription() {
        return description;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getHasExperience() {
        return hasExperience;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getIsHasMedicina() {
        return isHasMedicina;
    }

    public String getIsHasTool() {
        return isHasTool;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * Does not touch longitude; see setLongitude.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getNeedTools() {
        return needTools;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPatientArchivesId() {
        return patientArchivesId;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPicture1() {
        return picture1;
    }

    /**
     * The only picture setter; picture2 to picture4 cannot be set here.
     */
    public void setPicture1(String picture1) {
        this.picture1 = picture1;
    }

    public String getPicture2() {
        return picture2;
    }

    public String getPicture3() {
        return picture3;
    }

    public String getPicture4() {
        return picture4;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Stores the string as given, with no format check.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getProfessionCode() {
        return professionCode;
    }

    public String getRegistrationIdCard() {
        return registrationIdCard;
    }

    public String getRegistrationMobile() {
        return registrationMobile;
    }

    public String getRegistrationName() {
        return registrationName;
    }

    public String getRoleType() {
        return roleType;
    }

    public String getService() {
        return service;
    }

    public String getServiceTimeEnd() {
        return serviceTimeEnd;
    }

    public String getServiceTimeStart() {
        return serviceTimeStart;
    }

    public String getSubService() {
        return subService;
    }

    public String getTargetCityCode() {
        return targetCityCode;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    /**
     * targetCityCode has no matching setter, so only the user id of the target can be changed.
     */
    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getTimes() {
        return times;
    }

    public String getVoice1() {
        return voice1;
    }

    public String getVoice2() {
        return voice2;
    }

    public String getVoice3() {
        return voice3;
    }

    public String getVoice4() {
        return voice4;
    }

    /**
     * This and the setters below each store one value as given, with no checks.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    /**
     * Stored as a string flag, with no conversion to boolean.
     */
    public void setIsHasMedicina(String isHasMedicina) {
        this.isHasMedicina = isHasMedicina;
    }

    public void setIsHasTool(String isHasTool) {
        this.isHasTool = isHasTool;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPatientArchivesId(String patientArchivesId) {
        this.patientArchivesId = patientArchivesId;
    }

    public void setProfessionCode(String professionCode) {
        this.professionCode = professionCode;
    }

    public void setRegistrationIdCard(String registrationIdCard) {
        this.registrationIdCard = registrationIdCard;
    }

    public void setRegistrationMobile(String registrationMobile) {
        this.registrationMobile = registrationMobile;
    }

    public void setRegistrationName(String registrationName) {
        this.registrationName = registrationName;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setServiceTimeEnd(String serviceTimeEnd) {
        this.serviceTimeEnd = serviceTimeEnd;
    }

    /**
     * Set on its own, apart from setServiceTimeEnd.
     */
    public void setServiceTimeStart(String serviceTimeStart) {
        this.serviceTimeStart = serviceTimeStart;
    }

    public void setSubService(String subService) {
        this.subService = subService;
    }

    /**
     * A string; any numeric use needs parsing first.
     */
    public void setTimes(String times) {
        this.times = times;
    }
}
