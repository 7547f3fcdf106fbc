/*
 * Static helpers that read and write values in one private SharedPreferences file. Each call opens
 * the file by name, getters fall back to a default, and writers commit at once. Several methods
 * only forward to another under a different name.
 */
package com.sylevo.cp365.util;

import android.content.Context;
import android.content.SharedPreferences;

public class CaiboSetting {
	/**
	 * Key part for the verify-code state stored per phone number.
	 */
	public static final String LOGIN = "_login_code";

	public static String getString(Context context, String key, String val) {
		return getString2(context, key, val);
	}

	public static boolean getBoolean(Context context, String key) {
		// A missing key reads as true.
		return getBoolean2(context, key);
	}

	public static boolean getBoolean(Context context, String key, boolean defval) {
		return getBooleanOr(context, key, defval);
	}

	public static void saveBooleanValue(Context context, String key, boolean b) {
		putBoolean(context, key, b);
	}

	public static void putString(Context context, String key, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences("com.sylevo.caibo.setting", Context.MODE_PRIVATE).edit();
		// A null value removes the key, so getStringOrNull returns null afterwards.
		if(value == null) {
			editor.remove(key);
		} else {
			editor.putString(key, value);
		}

		// commit writes synchronously on the calling thread; its success flag is not checked.
		editor.commit();
	}

	public static int getInt2(Context context, String key) {
		// A missing key reads as -1.
		return context.getSharedPreferences("com.sylevo.caibo.setting", Context.MODE_PRIVATE).getInt(key, -1);
	}

	public static void putInt(Context context, String key, int value) {
		SharedPreferences.Editor editor = context.getSharedPreferences("com.sylevo.caibo.setting", Context.MODE_PRIVATE).edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public static void putBoolean(Context context, String key, boolean b) {
		SharedPreferences.Editor editor = context.getSharedPreferences("com.sylevo.caibo.setting", Context.MODE_PRIVATE).edit();
		editor.putBoolean(key, b);
		editor.commit();
	}
	public static String getString2(Context context, String key,String val) {
		return context.getSharedPreferences("com.sylevo.caibo.setting", Context.MODE_PRIVATE).getString(key, val);
	}

	public static boolean getBoolean2(Context context, String key) {
		// Defaults to true, the same as getBoolean(context, key).
		return context.getSharedPreferences("com.sylevo.caibo.setting", Context.MODE_PRIVATE).getBoolean(key, true);
	}

	public static boolean getBooleanOr(Context context, String key, boolean defval) {
		return context.getSharedPreferences("com.sylevo.caibo.setting", Context.MODE_PRIVATE).getBoolean(key, defval);
	}

	public static String getStringOrNull(Context context, String key) {
		// A missing key reads as null.
		return context.getSharedPreferences("com.sylevo.caibo.setting", Context.MODE_PRIVATE).getString(key, null);
	}

}
