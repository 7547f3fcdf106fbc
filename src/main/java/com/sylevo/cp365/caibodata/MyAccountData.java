/*
 * Holds an account reply with its own code and message, two amount strings and a list of entries.
 * Each entry is six strings. Every accessor only stores or returns its field, and unset fields
 * read as null.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Unlike its siblings, this class does not extend BaseData, so it declares its own code and
 * message fields. Code that handles BaseData values cannot take it.
 */
public class MyAccountData {

    private String code;
    private String message;
    /**
     * Both amounts, this one and nowAmount, are strings, so comparing them as numbers needs
     * parsing; a null or non-numeric value would fail there.
     */
    private String ableUseFee;
    private String nowAmount;

    /**
     * The field is named List, like the interface; Java keeps type names and field names in
     * separate namespaces, so List<ListEntity> still means java.util.List.
     */
    private List<ListEntity> List;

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

    public String getAbleUseFee() {
        return ableUseFee;
    }

    public void setAbleUseFee(String ableUseFee) {
        this.ableUseFee = ableUseFee;
    }

    public String getNowAmount() {
        return nowAmount;
    }

    public void setNowAmount(String nowAmount) {
        this.nowAmount = nowAmount;
    }

    public List<ListEntity> getList() {
        return List;
    }

    public void setList(List<ListEntity> List) {
        this.List = List;
    }

    public static class ListEntity {
        private String type;
        private String memo;
        private String subType;
        /**
         * Stored as text like every other entry field, with no numeric check.
         */
        private String JFNum;
        /**
         * A date held as a String; ordering entries by it compares text, not time.
         */
        private String operateDate;
        private String trdType;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getSubType() {
            return subType;
        }

        public void setSubType(String subType) {
            this.subType = subType;
        }

        public String getJFNum() {
            return JFNum;
        }

        public void setJFNum(String JFNum) {
            this.JFNum = JFNum;
        }

        public String getOperateDate() {
            return operateDate;
        }

        public void setOperateDate(String operateDate) {
            this.operateDate = operateDate;
        }

        public String getTrdType() {
            return trdType;
        }

        public void setTrdType(String trdType) {
            this.trdType = trdType;
        }
    }
}
