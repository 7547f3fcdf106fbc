/*
 * Top-level result for the visit index. It extends BaseData for code and message and adds a
 * hot-service list and a list of service sections, and each section holds its own doctor entries.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class VisitDoorIndexData extends BaseData {
    /**
     * Both lists are held by reference exactly as set; the getters return them unchanged and
     * return null if the setters were never called.
     */
    private List<VisitDoorIndexData$HotService> hotList;
    private List<VisitDoorIndexData$ServiceItem> list;

    public String getCode() {
        return this.code;
    }

    public List<VisitDoorIndexData$HotService> getHotList() {
        return this.hotList;
    }

    public List<VisitDoorIndexData$ServiceItem> getList() {
        return this.list;
    }

    public String getMessage() {
        return this.message;
    }

    public void setCode(String str) {
        this.code = str;
    }

    public void setHotList(List<VisitDoorIndexData$HotService> list) {
        this.hotList = list;
    }

    public void setList(List<VisitDoorIndexData$ServiceItem> list) {
        this.list = list;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    /**
     * Nests the toString output of every hot service and service item, and through them every
     * doctor entry, so the string grows with the total number of entries.
     */
    public String toString() {
        return "VisitDoorIndexData{code='" + this.code + '\'' + ", message='" + this.message + '\'' + ", hotList=" + this.hotList + ", list=" + this.list + '}';
    }
}
