/*
 * Response whose data is a single Nurse.
 */
package com.sylevo.cp365.caibodata;

public class DoctorHomePageData extends BaseData {
    private Nurse data;

    public Nurse getData() {
        return data;
    }
}
