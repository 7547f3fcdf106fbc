/*
 * Response holding a count and a list of vouchers. Each voucher has an id, a price, an end time
 * and an enable flag, all as strings.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class CouponsData extends BaseData {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Kept as a string apart from the list; this class does not tie it to list.size().
         */
        private String count;
        private List<ListEntity> list;

        public String getCount() {
            return count;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * One voucher: isEnable "0" is usable.
         */
        public static class ListEntity {
            private String id;
            private String price;
            /**
             * A raw string; any date handling falls to the reader.
             */
            private String end_time;
            private String isEnable;

            public String getId() {
                return id;
            }

            public String getPrice() {
                return price;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getIsEnable() {
                return isEnable;
            }
        }
    }
}
