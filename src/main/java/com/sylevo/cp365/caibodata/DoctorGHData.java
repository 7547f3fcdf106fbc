/*
 * Response listing doctors, each given as a doctor string and a title string.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class DoctorGHData extends BaseData {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String doctor;
        private String title;

        public String getDoctor() {
            return doctor;
        }

        public String getTitle() {
            return title;
        }
    }
}
