/*
 * Carries a list of order records, each a flat set of String fields plus one boolean flag; it does
 * not extend BaseData, so it has no code or message of its own.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class OrderData {

    private List<OrderEntity> orderList;

    /**
     * Returns the stored list itself, null until setOrderList runs or the list is filled.
     */
    public List<OrderEntity> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderEntity> orderList) {
        this.orderList = orderList;
    }

    /**
     * Fields are public and also have accessors, so code can change an entry either way with the
     * same effect; dates, times, price and status are all plain Strings.
     */
    public static class OrderEntity {
        public String createtime;
        public String orderDate;
        public String orderDoctor;
        public String orderName;
        public String orderPrice;
        public String orderTime;
        public String orderstatus;
        public String updatetime;
        /**
         * Defaults to false; its getter is isTitle() and its setter setIsTitle, and the field
         * shares the getter's name.
         */
        public boolean isTitle;

        public String getCreatetime() {
            return createtime;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public String getOrderDoctor() {
            return orderDoctor;
        }

        public String getOrderName() {
            return orderName;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getOrderstatus() {
            return orderstatus;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public boolean isTitle() {
            return isTitle;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setIsTitle(boolean isTitle) {
            this.isTitle = isTitle;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public void setOrderDoctor(String orderDoctor) {
            this.orderDoctor = orderDoctor;
        }

        public void setOrderName(String orderName) {
            this.orderName = orderName;
        }

        public void setOrderPrice(String orderPrice) {
            this.orderPrice = orderPrice;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public void setOrderstatus(String orderstatus) {
            this.orderstatus = orderstatus;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }
    }
}
