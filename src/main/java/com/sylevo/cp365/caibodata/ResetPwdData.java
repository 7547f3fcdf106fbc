/*
 * Adds no fields or methods to BaseData; only the type itself differs.
 */
package com.sylevo.cp365.caibodata;

public class ResetPwdData extends BaseData {
}
