/*
 * Response holding a list of cities. Each entry carries a name and a code; the status fields come
 * from BaseData.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class AllCityData extends BaseData {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Nothing in this class sets these fields, so they arrive already filled.
     */
    public static class DataEntity {
        private String cityName;
        private String cityCode;

        public String getCityName() {
            return cityName;
        }

        public String getCityCode() {
            return cityCode;
        }
    }
}
