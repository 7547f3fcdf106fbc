package com.sylevo.cp365.sortlistview;

import java.nio.charset.Charset;

/**
 * Turns Chinese text into the pinyin initials of its characters ("北京协和医院" gives "bjxhyy").
 * The first-level characters of GB2312 (rows 16 to 55) are ordered by pinyin, so the row-and-cell
 * code of a character falls in the range of its initial. Other characters are kept as they are.
 */
public class CharacterParser {
	/** First row-and-cell code of each initial, ending with the code after the last first-level character. */
	private static final int[] INITIAL_START = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
			3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
	private static final String INITIALS = "abcdefghjklmnopqrstwxyz";
	private static final Charset GB2312 = Charset.forName("GB2312");
	private static final CharacterParser instance = new CharacterParser();

	public static CharacterParser getInstance() {
		return instance;
	}

	public String toPinyin(String text) {
		StringBuilder initials = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			initials.append(initial(text.charAt(i)));
		}
		return initials.toString();
	}

	private char initial(char c) {
		byte[] bytes = String.valueOf(c).getBytes(GB2312);
		if (bytes.length != 2) return c;
		int code = ((bytes[0] & 0xff) - 160) * 100 + (bytes[1] & 0xff) - 160;
		for (int i = 0; i < INITIALS.length(); i++) {
			if (code >= INITIAL_START[i] && code < INITIAL_START[i + 1]) return INITIALS.charAt(i);
		}
		return c;
	}
}
