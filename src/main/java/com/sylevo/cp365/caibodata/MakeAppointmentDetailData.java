/*
 * Appointment detail response. It extends OrderEntity, so it carries OrderEntity's public order
 * fields and BaseData's status fields, and it adds data with the detailed order.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class MakeAppointmentDetailData extends OrderEntity {
    /**
     * Public and also exposed through getData, so it can be read either way.
     */
    public DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * Holds two groups of fields: public lowercase ones that are read directly, and private
     * camelCase ones that are read through getters.
     */
    public static class DataEntity {
        /**
         * Java names are case-sensitive, so doctorid and doctorId, orderid and orderId, roletype
         * and roleType, confirmflag and confirmFlag, and hotlinephone and hotlinePhone are
         * separate fields that are filled separately. The outer OrderEntity fields, such as
         * doctorId and price, are also distinct from these.
         */
        public String doctorid, orderid, consultationremark, status, statusnote, ordertype, userid, departmentname,
                serverintroduction, hotlinephone, sourcename, sourcetitle, dailflag, inpatientdoctor, extrafee, headUrl,
                hospitalname, username, confirmflag, roletype, remark, pendingMessage, couponenabled, sharecontent, adinfo,
                coupon_money, totalFee, serviceFee, voucherMoney;
        /**
         * Each entry pairs an item name with its price; it may be null when there are no added
         * services.
         */
        private List<AddedDataEntity> addedService;
        private String orderStatus;
        private String roleType;
        private String orderType;
        private String prizeStatus;
        private String payStatus;
        private String serverUserId;
        private String serverUserName;
        private String serverUserMobile;
        private String service;
        private String subService;
        private String serviceCode;
        private String subServiceCode;
        /**
         * price, onlyPrice, packagePrice and addedServiceTotalPrice are separate strings. Nothing
         * here sums the added service prices into the total, so each is read as it was given.
         */
        private String price;
        private String onlyPrice;
        private String packagePrice;
        private String addedServiceTotalPrice;
        private String experienced;
        private String userHeadPicUrl;
        private String communicateFlag;
        /**
         * createTime and createdDate are separate fields, and OrderEntity adds a third createTime
         * on the outer object.
         */
        private String createTime;
        private String userName;
        private String mobile;
        private String relationship;
        private String patientSex;
        private String patientAge;
        private String desc;
        /**
         * Voice and picture attachments use four fixed slots each rather than a list; an empty
         * slot reads null.
         */
        private String voice1;
        private String voice2;
        private String voice3;
        private String voice4;
        private String picture1;
        private String picture2;
        private String picture3;
        private String picture4;
        private String serviceZh;
        /**
         * The doctor fields describe the provider shown on the detail screen, apart from the
         * serverUser fields.
         */
        private String doctorPhoto;
        private String doctorName;
        private String doctorOrg;
        private String doctorHospitalName;
        private String doctorDepartment;
        private String doctorId;
        private String title;
        private String orderId;
        private String createdDate;
        /**
         * Read through the getter; the public hotlinephone above is a different field.
         */
        private String hotlinePhone;
        private String amount;
        /**
         * Read through the getter; the public confirmflag above is a different field.
         */
        private String confirmFlag;
        private String experience;
        private String nativePlace;
        private String extraInfo;
        private String extraInfo2;
        private String pendingValue;
        /**
         * A count held as a string, so it must be parsed before any arithmetic.
         */
        private String serviceCount;
        /**
         * A flag string; any meaning of its values is left to the reader.
         */
        private String dialEnabled;

        /**
         * None of the private fields has a setter, so these getters return them as they were
         * filled.
         */
        public List<AddedDataEntity> getAddedService() {
            return addedService;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getRoleType() {
            return roleType;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getPrizeStatus() {
            return prizeStatus;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public String getServerUserId() {
            return serverUserId;
        }

        public String getServerUserName() {
            return serverUserName;
        }

        public String getServerUserMobile() {
            return serverUserMobile;
        }

        public String getService() {
            return service;
        }

        public String getSubService() {
            return subService;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public String getSubServiceCode() {
            return subServiceCode;
        }

        public String getPrice() {
            return price;
        }

        public String getOnlyPrice() {
            return onlyPrice;
        }

        public String getPackagePrice() {
            return packagePrice;
        }

        public String getAddedServiceTotalPrice() {
            return addedServiceTotalPrice;
        }

        public String getExperienced() {
            return experienced;
        }

        public String getUserHeadPicUrl() {
            return userHeadPicUrl;
        }

        public String getCommunicateFlag() {
            return communicateFlag;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUserName() {
            return userName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRelationship() {
            return relationship;
        }

        public String getPatientSex() {
            return patientSex;
        }

        public String getPatientAge() {
            return patientAge;
        }

        public String getDesc() {
            return desc;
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

        public String getPicture1() {
            return picture1;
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

        public String getServiceZh() {
            return serviceZh;
        }

        public String getDoctorPhoto() {
            return doctorPhoto;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getDoctorOrg() {
            return doctorOrg;
        }

        public String getDoctorHospitalName() {
            return doctorHospitalName;
        }

        public String getDoctorDepartment() {
            return doctorDepartment;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getTitle() {
            return title;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getHotlinePhone() {
            return hotlinePhone;
        }

        public String getAmount() {
            return amount;
        }

        public String getConfirmFlag() {
            return confirmFlag;
        }

        public String getExperience() {
            return experience;
        }

        public String getNativePlace() {
            return nativePlace;
        }

        public String getExtraInfo() {
            return extraInfo;
        }

        public String getExtraInfo2() {
            return extraInfo2;
        }

        public String getPendingValue() {
            return pendingValue;
        }

        public String getServiceCount() {
            return serviceCount;
        }

        public String getDialEnabled() {
            return dialEnabled;
        }

        /**
         * One added service line, with its item name and its price as a string.
         */
        public static class AddedDataEntity {
            private String addedServiceItem;
            private String addedServicePrice;

            public String getAddedServiceItem() {
                return addedServiceItem;
            }

            public String getAddedServicePrice() {
                return addedServicePrice;
            }
        }
    }
}
