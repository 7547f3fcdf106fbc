package com.sylevo.cp365.caibodata;

public class AllCityData extends BaseData {
}
