/*
 * Holds one public confirmDate string.
 */
package com.sylevo.cp365.caibodata;

public class OrderBaseInfo {
    public String confirmDate;
}
