/*
 * Response carrying evaluation text options and voucher details for a review.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class EvaluationContentData extends BaseData {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * One string per option; the list can be null if it was never filled.
         */
        private List<String> evaluation_content;
        private String voucher_flag;
        /**
         * Both the needed price and the voucher price are strings; any comparison between them
         * needs parsing first.
         */
        private String need_voucher_price;
        private String voucher_price;
        private String voucher_end_date;

        public List<String> getEvaluation_content() {
            return evaluation_content;
        }

        public String getVoucher_flag() {
            return voucher_flag;
        }

        public String getNeed_voucher_price() {
            return need_voucher_price;
        }

        public String getVoucher_price() {
            return voucher_price;
        }

        public String getVoucher_end_date() {
            return voucher_end_date;
        }
    }
}
