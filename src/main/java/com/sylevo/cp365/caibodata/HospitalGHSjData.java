/*
 * Response listing hospitals, each with a name, a hospitalId and a city code.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class HospitalGHSjData extends BaseData {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String name;
        /**
         * Named hospitalId here, while HospitalNameData.DataEntity uses id for the same kind of
         * value.
         */
        private String hospitalId;
        private String cityCode;

        public String getName() {
            return name;
        }

        public String getHospitalId() {
            return hospitalId;
        }

        public String getCityCode() {
            return cityCode;
        }
    }
}
