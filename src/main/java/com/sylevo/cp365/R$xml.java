/*
 * Holds the IDs of two XML resources, type byte 0x07, at entry indices 0 and 1.
 */
package com.sylevo.cp365;

public final class R$xml {
	public static final int account_preferences = 0x7f070000;
	public static final int preferences = 0x7f070001;
}
