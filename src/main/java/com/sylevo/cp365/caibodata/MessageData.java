/*
 * Declares nothing beyond BaseData, so it carries only the fields BaseData itself declares.
 */
package com.sylevo.cp365.caibodata;

public class MessageData extends BaseData {
}
