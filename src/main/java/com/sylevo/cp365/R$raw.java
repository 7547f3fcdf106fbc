/*
 * Holds the IDs of 18 raw resources, which can be passed to Resources.openRawResource to read the
 * file as a stream. All share type byte 0x08, and their indices run from 0 to 0x11 in ascending
 * name order.
 */
package com.sylevo.cp365;

public final class R$raw {
	public static final int androidpn = 0x7f080000;
	public static final int cover = 0x7f080001;
	public static final int expression = 0x7f080002;
	public static final int expression_bar = 0x7f080003;
	public static final int favorite_group = 0x7f080004;
	public static final int hold = 0x7f080005;
	public static final int international = 0x7f080006;
	public static final int linphonerc = 0x7f080007;
	public static final int lpconfig = 0x7f080008;
	public static final int message = 0x7f080009;
	public static final int message_sound = 0x7f08000a;
	public static final int oldphone_mono = 0x7f08000b;
	public static final int ringback = 0x7f08000c;
	public static final int ringtone = 0x7f08000d;
	public static final int rootca = 0x7f08000e;
	public static final int sticker_01 = 0x7f08000f;
	public static final int sticker_02 = 0x7f080010;
	/**
	 * Index 0x11 = 17 closes the range, giving 18 entries.
	 */
	public static final int toy_mono = 0x7f080011;
}
