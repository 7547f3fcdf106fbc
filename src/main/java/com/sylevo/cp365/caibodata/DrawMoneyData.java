/*
 * Holds a reply that adds one nested record to the fields inherited from BaseData. That record
 * carries four strings: bank name, card number, fee and real name. Each getter returns what its
 * setter last stored, or null when nothing was stored.
 */
package com.sylevo.cp365.caibodata;

public class DrawMoneyData extends BaseData {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private String bank_name;
        private String card_number;
        /**
         * The fee is kept as text, so any arithmetic on it needs the caller to parse it first.
         */
        private String fee;
        private String real_name;

        public String getBank_name() {
            return bank_name;
        }

        public String getCard_number() {
            return card_number;
        }

        public String getFee() {
            return fee;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public void setCard_number(String card_number) {
            this.card_number = card_number;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }
    }
}
