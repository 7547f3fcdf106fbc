/*
 * Adds no members of its own, so an instance holds only what BaseData declares.
 */
package com.sylevo.cp365.caibodata;

public class KeepOnlineData extends BaseData {
}
