/*
 * Status response that adds a public jsonStr string field.
 */
package com.sylevo.cp365.caibodata;

public class BaseStatus extends BaseData {
    public String jsonStr;
}
