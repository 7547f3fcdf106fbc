/*
 * Holds a reply carrying a list of service entries alongside the code and message fields inherited
 * from BaseData. The accessors for code and message read and write those inherited fields
 * directly. Each entry stores mostly strings, one int id and a public isCheck flag that starts
 * false. Entries implement Serializable, so they can go through Java serialization on their own;
 * the outer class does not implement it.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

public class FrjyAddedServiceData extends BaseData {

    /**
     * Null until set. setData stores the caller's list reference itself, so changes made to that
     * list afterwards show through getData.
     */
    private List<FrjyAddedServiceData.DataEntity> data;

    /**
     * Reads the code field declared in BaseData, since this class declares no field of that name.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<FrjyAddedServiceData.DataEntity> getData() {
        return data;
    }

    public void setData(List<FrjyAddedServiceData.DataEntity> data) {
        this.data = data;
    }

    /**
     * Serializable applies to this entry only. Every field here is a String, an int or a boolean,
     * so default Java serialization can write all of them.
     */
    public static class DataEntity implements Serializable {
        private String pic;
        private String unit;
        private String roleType;
        private String serviceCode;
        /**
         * Price stays a String, so totals over several entries need parsing first.
         */
        private String price;
        private String subServiceCode;
        /**
         * The only numeric id in the entry; it defaults to 0 when it is never set.
         */
        private int addedServiceId;
        private String service;
        /**
         * A public flag with no accessors that starts false and is read or written directly.
         * Because it is not transient, Java serialization carries it along with the other fields.
         */
        public boolean isCheck = false;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getRoleType() {
            return roleType;
        }

        public void setRoleType(String roleType) {
            this.roleType = roleType;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSubServiceCode() {
            return subServiceCode;
        }

        public void setSubServiceCode(String subServiceCode) {
            this.subServiceCode = subServiceCode;
        }

        public int getAddedServiceId() {
            return addedServiceId;
        }

        public void setAddedServiceId(int addedServiceId) {
            this.addedServiceId = addedServiceId;
        }

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }
    }
}
