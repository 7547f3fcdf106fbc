/*
 * Response type that adds nothing to BaseData's status fields.
 */
package com.sylevo.cp365.caibodata;

public class BaseBean extends BaseData {
}
