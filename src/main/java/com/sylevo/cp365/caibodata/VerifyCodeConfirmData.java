/*
 * Adds no members to BaseData; only the distinct type matters.
 */
package com.sylevo.cp365.caibodata;

public class VerifyCodeConfirmData extends BaseData {
}
