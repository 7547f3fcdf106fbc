package com.sylevo.cp365.caibodata;

/**
 * Record of one love-points operation, with public string fields and no BaseData status.
 */
public class MyLoveInfoData {
    public String operationTime;
    public String handletype;
    public String getlovenum;
    public String exchangelovenum;
}
