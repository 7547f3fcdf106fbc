/*
 * Response listing hospitals, each with a name, an id and a city code.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class HospitalNameData extends BaseData {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String name;
        /**
         * Named id here, while HospitalGHSjData.DataEntity uses hospitalId.
         */
        private String id;
        private String cityCode;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getCityCode() {
            return cityCode;
        }
    }
}
