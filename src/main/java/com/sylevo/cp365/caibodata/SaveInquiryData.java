/*
 * Adds nothing to BaseStatus; only the distinct type sets it apart.
 */
package com.sylevo.cp365.caibodata;

public class SaveInquiryData extends BaseStatus {
}
