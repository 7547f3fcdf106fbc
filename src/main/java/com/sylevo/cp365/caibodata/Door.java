package com.sylevo.cp365.caibodata;

/**
 * Response type with only BaseData's status fields.
 */
public class Door extends BaseData {
}
