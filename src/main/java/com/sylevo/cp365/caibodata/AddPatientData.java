package com.sylevo.cp365.caibodata;

public class AddPatientData extends BaseData {
}
