/*
 * Response with a voucher flag, a voucher end date and an untyped data list.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class CreateVoucherData extends BaseData {
    private String voucher_flag;
    private String voucher_end_date;
    /**
     * Elements are plain Objects, so a reader must cast or inspect each one.
     */
    private List<Object> data;

    public String getVoucher_flag() {
        return voucher_flag;
    }

    public String getVoucher_end_date() {
        return voucher_end_date;
    }

    public List<Object> getData() {
        return data;
    }
}
