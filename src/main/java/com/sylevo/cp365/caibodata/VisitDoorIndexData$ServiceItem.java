/*
 * Describes one service section of VisitDoorIndexData: codes, name, description, picture, role and
 * service codes, a jump value and a list of VisitDoorIndexData$DoctorInfo entries. Like the other
 * nested types, it keeps a final parent reference chosen at construction. The list is the link
 * down to the doctor entries, and toString prints them through the list's own formatting.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class VisitDoorIndexData$ServiceItem {
    private String code;
    private String descrip;
    private String jump;
    /**
     * Null until setList is called, so callers iterating it need a null check.
     */
    private List<VisitDoorIndexData$DoctorInfo> list;
    private String name;
    private String pic;
    private String role_code;
    private String role_name;
    private String service_code;
    final VisitDoorIndexData visitDoorIndexData;

    public VisitDoorIndexData$ServiceItem() {
        this(null);
    }

    public VisitDoorIndexData$ServiceItem(VisitDoorIndexData visitDoorIndexData) {
        this.visitDoorIndexData = visitDoorIndexData;
    }

    public String getCode() {
        return this.code;
    }

    public String getDescrip() {
        return this.descrip;
    }

    public String getJump() {
        return this.jump;
    }

    /**
     * Returns the same list object that was stored, so changes made through it change this item's
     * contents.
     */
    public List<VisitDoorIndexData$DoctorInfo> getList() {
        return this.list;
    }

    public String getName() {
        return this.name;
    }

    public String getPic() {
        return this.pic;
    }

    public String getRole_code() {
        return this.role_code;
    }

    public String getRole_name() {
        return this.role_name;
    }

    public String getService_code() {
        return this.service_code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes the caller makes to
     * that list show up here too.
     */
    public void setList(List<VisitDoorIndexData$DoctorInfo> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRole_code(String role_code) {
        this.role_code = role_code;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setService_code(String service_code) {
        this.service_code = service_code;
    }

    /**
     * Embeds list through its own toString, which calls DoctorInfo.toString for each element, for
     * example list=[DoctorInfo{...}, DoctorInfo{...}]. An unset list prints as list=null.
     */
    public String toString() {
        return "ServiceItem{role_code='" + this.role_code + '\'' + ", name='" + this.name + '\'' + ", descrip='" + this.descrip + '\'' + ", list=" + this.list + ", pic='" + this.pic + '\'' + ", code='" + this.code + '\'' + ", role_name='" + this.role_name + '\'' + ", service_code='" + this.service_code + '\'' + ", jump='" + this.jump + '\'' + '}';
    }
}
