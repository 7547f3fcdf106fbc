/*
 * Order fields shared by the appointment detail response. All are public strings with no getters,
 * and field names mix camelCase and snake_case, for example native_place and uniCode.
 */
package com.sylevo.cp365.caibodata;

public class OrderEntity extends BaseData {
    public String createTime;
    public String status;
    /**
     * MakeAppointmentDetailData.DataEntity has its own doctorId, so the two are filled separately.
     */
    public String doctorId;
    public String price;
    public String doctorImage;
    public String doctorName;
    public String doctorDepartment;
    public String roleType;
    public String providerId;
    public String confirmStatus;
    public String isGetCell;
    public String doctorType;
    public String doctorHospital;
    public String patientName;
    public String address;
    public String serviceDate;
    public String period;
    /**
     * Separate from extraInfo in the detail data.
     */
    public String extraInfo;
    public String extraNote;
    public String serviceFee;
    public String hotLinePhone;
    public String native_place;
    public String experience;
    public String patientSex;
    public String uniCode;
    public String haspotContact;
}
