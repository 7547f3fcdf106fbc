/*
 * Home page response holding a list of service items, a voucher item string and an activity with a
 * name and price.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

public class HomePageListData extends BaseData {
    private List<PageItem> data;
    /**
     * A single string, separate from the item list.
     */
    private String voucher_item;
    private ActivityEntity activity;

    public List<PageItem> getData() {
        return data;
    }

    public String getVoucher_item() {
        return voucher_item;
    }

    public ActivityEntity getActivity() {
        return activity;
    }

    /**
     * Serializable, so an item can be put into an Intent or Bundle. All of its fields are strings,
     * so it serializes without extra work.
     */
    public static class PageItem implements Serializable {
        private String code;
        private String name;
        private String descrip;
        private String pic;
        private String role_code;
        private String service_code;
        private String role_name;
        private String h5_introduction;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getDescrip() {
            return descrip;
        }

        public String getPic() {
            return pic;
        }

        public String getRole_code() {
            return role_code;
        }

        public String getService_code() {
            return service_code;
        }

        public String getRole_name() {
            return role_name;
        }

        public String getH5_introduction() {
            return h5_introduction;
        }
    }

    /**
     * Not Serializable, unlike PageItem, so it cannot be put into an extra the same way.
     */
    public static class ActivityEntity {
        private String activityName;
        private String activityPrice;

        public String getActivityName() {
            return activityName;
        }

        public String getActivityPrice() {
            return activityPrice;
        }
    }
}
