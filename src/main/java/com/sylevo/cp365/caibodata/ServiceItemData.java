/*
 * Holds a list of ServiceItem entries. Each entry has a code, a name, a descrip text, an
 * h5_introduction string and a service_code, all read-only through getters.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class ServiceItemData extends BaseData {
    private List<ServiceItem> data;

    public List<ServiceItem> getData() {
        return data;
    }

    public static class ServiceItem {
        /**
         * code and service_code are two separate fields; nothing here links or compares them, so
         * do not assume they are equal.
         */
        private String code;
        private String name;
        private String descrip;
        private String h5_introduction;
        private String service_code;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getDescrip() {
            return descrip;
        }

        public String getH5_introduction() {
            return h5_introduction;
        }

        public String getService_code() {
            return service_code;
        }
    }
}
