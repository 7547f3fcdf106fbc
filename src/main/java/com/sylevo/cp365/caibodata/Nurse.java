/*
 * Serializable doctor or nurse profile with name, photo, hospital, department and title. Only the
 * user id, order id and message status can be changed after the object is filled.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;

/**
 * Serializable with only String fields, so it can be passed in Intent extras as it is.
 */
public class Nurse implements Serializable {
    private String userId;
    private String userRealName;
    private String headPicUrl;
    private String hospitalName;
    private String departmentsName;
    private String title;
    private String orderId;
    private String msgStatus;
    private String collectStatus;

    public String getUserId() {
        return userId;
    }

    /**
     * One of three setters; the others are orderId and msgStatus.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getDepartmentsName() {
        return departmentsName;
    }

    public String getTitle() {
        return title;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Lets a caller attach the order the profile is shown for.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMsgStatus() {
        return msgStatus;
    }

    /**
     * Lets a caller change the message status without refilling the rest of the profile.
     */
    public void setMsgStatus(String msgStatus) {
        this.msgStatus = msgStatus;
    }

    /**
     * Getter only, so this class offers no way to change the collect status.
     */
    public String getCollectStatus() {
        return collectStatus;
    }
}
