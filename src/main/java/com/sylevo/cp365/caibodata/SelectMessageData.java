package com.sylevo.cp365.caibodata;

public class SelectMessageData extends BaseData {
}
