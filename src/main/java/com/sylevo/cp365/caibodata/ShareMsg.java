/*
 * Two public mutable fields, an image URL string and an int shareSubType, which callers set
 * directly.
 */
package com.sylevo.cp365.caibodata;

public class ShareMsg extends BaseData {
    public String imgUrl;
    public int shareSubType;
}
