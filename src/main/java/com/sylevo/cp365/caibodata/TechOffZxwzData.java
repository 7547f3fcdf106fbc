/*
 * Holds a list of DataEntity entries, each with a departName, a departIds string and a types
 * string behind getters.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class TechOffZxwzData extends BaseData {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * isCheck is public, has no getter and is the only writable member, so per-entry check
         * state can live here; it starts false.
         */
        public boolean isCheck;
        private String departName;
        private String departIds;
        private String types;

        public String getDepartName() {
            return departName;
        }

        public String getDepartIds() {
            return departIds;
        }

        public String getTypes() {
            return types;
        }
    }
}
