package com.sylevo.cp365.caibodata;

/**
 * Response with only a voucher end date beyond the status fields.
 */
public class EvaluationData extends BaseData {
    private String voucher_end_date;

    public String getVoucher_end_date() {
        return voucher_end_date;
    }
}
