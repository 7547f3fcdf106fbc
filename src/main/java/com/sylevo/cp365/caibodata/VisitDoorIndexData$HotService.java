/*
 * Holds one entry of the hot-service list of VisitDoorIndexData: two codes, a name, a role code,
 * an sCode and a service URL, all as strings, plus a final parent reference fixed at construction.
 * The accessors pass values through unchanged, and toString summarises every text field.
 */
package com.sylevo.cp365.caibodata;

public class VisitDoorIndexData$HotService {
    private String code;
    private String codeA;
    private String name;
    private String roleCode;
    private String sCode;
    private String serviceUrl;
    /**
     * Null when the no-argument constructor is used. No shown method reads it, and it is not
     * included in toString.
     */
    final VisitDoorIndexData visitDoorIndexData;

    public VisitDoorIndexData$HotService() {
        this(null);
    }

    public VisitDoorIndexData$HotService(VisitDoorIndexData visitDoorIndexData2) {
        this.visitDoorIndexData = visitDoorIndexData2;
    }

    public String getCode() {
        return this.code;
    }

    public String getCodeA() {
        return this.codeA;
    }

    public String getName() {
        return this.name;
    }

    public String getRoleCode() {
        return this.roleCode;
    }

    public String getServiceUrl() {
        return this.serviceUrl;
    }

    /**
     * The accessors for sCode keep a lowercase s after get and set instead of getSCode, so callers
     * must use getsCode and setsCode.
     */
    public String getsCode() {
        return this.sCode;
    }

    public void setCode(String str) {
        this.code = str;
    }

    public void setCodeA(String str) {
        this.codeA = str;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setRoleCode(String str) {
        this.roleCode = str;
    }

    public void setServiceUrl(String str) {
        this.serviceUrl = str;
    }

    public void setsCode(String str) {
        this.sCode = str;
    }

    /**
     * Prints all six text fields, each in quotes; a null field appears as 'null'.
     */
    public String toString() {
        return "HotService{code='" + this.code + '\'' + ", name='" + this.name + '\'' + ", codeA='" + this.codeA + '\'' + ", roleCode='" + this.roleCode + '\'' + ", sCode='" + this.sCode + '\'' + ", serviceUrl='" + this.serviceUrl + '\'' + '}';
    }
}
