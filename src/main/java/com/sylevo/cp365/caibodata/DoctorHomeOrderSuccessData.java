/*
 * Order success response. data holds a number, a list of home page items and a list of matched
 * providers.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class DoctorHomeOrderSuccessData extends BaseData {
    private DoctorOrderSuccess data;

    public DoctorOrderSuccess getData() {
        return data;
    }

    public static class DoctorOrderSuccess {
        private String number;
        /**
         * Reuses HomePageListData.PageItem, so both responses share one item shape.
         */
        private List<HomePageListData.PageItem> item;
        private List<SuccessData> succ_list;

        public String getNumber() {
            return number;
        }

        public List<HomePageListData.PageItem> getItem() {
            return item;
        }

        public List<SuccessData> getSucc_list() {
            return succ_list;
        }
    }

    /**
     * One provider in the success list. Values that look numeric, such as distance, praise_size
     * and price, are held as strings and must be parsed where they are used.
     */
    public static class SuccessData {
        private String user_id;
        private String role_code;
        private String distance;
        private String create_time;
        private String department;
        private String hospital;
        private String pic;
        private String praise_size;
        private String price;
        private String real_name;
        private String service_name;
        private String skilled;
        private String title;
        private String title_name;

        /**
         * This and the getters below have no setters, so the values stay as they were filled.
         */
        public String getUser_id() {
            return user_id;
        }

        public String getRole_code() {
            return role_code;
        }

        public String getDistance() {
            return distance;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDepartment() {
            return department;
        }

        public String getHospital() {
            return hospital;
        }

        public String getPic() {
            return pic;
        }

        public String getPraise_size() {
            return praise_size;
        }

        public String getPrice() {
            return price;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getService_name() {
            return service_name;
        }

        public String getSkilled() {
            return skilled;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle_name() {
            return title_name;
        }
    }
}
