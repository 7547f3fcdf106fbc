/*
 * Turns a small markup into styled text. Each segment of the form <style>header@text</style> gets
 * a foreground color span, a pixel size span, or both. The header is "color^size", "color" when it
 * contains "#", or otherwise "size". Plain text outside the tags is kept unstyled. parseHtmlFont
 * splits the input into units, buildSpannable joins their text and places spans by running offset,
 * and buildStyleTag writes the color^size form.
 */
package com.sylevo.cp365.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;

public class HtmlFontUtil {

	public Spannable parseHtmlFont(String htmlString) {

		ArrayList<HtmlStrUnit> htmlStrUnits = new ArrayList<>();

		// Example: "a<style>#ff0000^14@Hi</style>b" splits into "a" and "#ff0000^14@Hi</style>b".
		// The second part splits again on "</style>", which gives the units "a", a styled "Hi",
		// and "b".
		String[] styles = htmlString.split("<style>");
		if (styles.length == 0) {
			return buildSpannable(htmlStrUnits);
		}
		for (String style : styles) {
			String[] contents = style.split("</style>");
			if (contents.length == 0) {
				continue;
			}
			for (String content : contents) {
				// Any segment with "@" is read as header@text, so plain text that contains "@" is
				// taken as a style header.
				if (content.indexOf("@") != -1) {
					HtmlStrUnit htmlStrUnit = new HtmlStrUnit();
					String[] textStrings = content.split("@", 2);
					if (textStrings.length >= 2) {
						htmlStrUnit.text = textStrings[1];
						String tag = textStrings[0];

						// Without "^", a header holding "#" is a color, and anything else must
						// parse as an integer size when the spans are built.
						if (tag.indexOf("^") == -1) {
							if (tag.indexOf("#") != -1) {
								// color
								htmlStrUnit.color = tag;
							} else {
								// size
								htmlStrUnit.size = tag;
							}
						} else {
							String[] tagStrings = tag.split("\\^");
							if (tagStrings.length >= 2) {
								htmlStrUnit.color = tagStrings[0];
								htmlStrUnit.size = tagStrings[1];
							}
						}
					}
					htmlStrUnits.add(htmlStrUnit);
				} else {
					HtmlStrUnit htmlStrUnit = new HtmlStrUnit(content);
					htmlStrUnits.add(htmlStrUnit);
				}
			}
		}
		return buildSpannable(htmlStrUnits);
	}

	private static Spannable buildSpannable(ArrayList<HtmlStrUnit> htmlStrUnits) {

		StringBuffer sb = new StringBuffer();
		if (htmlStrUnits.size() != 0) {
			for (int i = 0; i < htmlStrUnits.size(); i++) {
				sb.append(htmlStrUnits.get(i).text);
			}
		}
		SpannableStringBuilder ssb = new SpannableStringBuilder(sb);
		if (htmlStrUnits.size() != 0) {
			int start = 0;
			for (int i = 0; i < htmlStrUnits.size(); i++) {
				HtmlStrUnit htmlStrUnit = htmlStrUnits.get(i);
				if (htmlStrUnit.color != null && !htmlStrUnit.color.equals("")) {
					Color color = new Color();
					// parseColor accepts forms such as "#ff0000" and throws
					// IllegalArgumentException on text it cannot read.
					ssb.setSpan(new ForegroundColorSpan(color.parseColor(htmlStrUnit.color)), start,
							start + htmlStrUnit.text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				if (htmlStrUnit.size != null && !htmlStrUnit.size.equals("")) {
					// AbsoluteSizeSpan(int) treats the size as pixels.
					ssb.setSpan(new AbsoluteSizeSpan(Integer.parseInt(htmlStrUnit.size)), start, start
							+ htmlStrUnit.text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				if (htmlStrUnit.text == null || htmlStrUnit.text.length() == 0) {
					continue;
				}
				// Offsets move past each unit's text, so in "aHib" the styled "Hi" covers
				// positions 1 to 3.
				start = start + htmlStrUnit.text.length();
			}
		}
		return ssb;
	}

	/**
	 * Example: ("#333333", 12, "Hi") gives "<style>#333333^12@Hi</style>", which parseHtmlFont
	 * reads back as that color and size.
	 */
	public static String buildStyleTag(String color, int fontSize, String content) {

		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("<style>").append(color + "^" + fontSize + "@").append(content).append("</style>");

		return stringBuffer.toString();
	}

	/**
	 * One parsed segment. color and size stay null for plain text.
	 */
	class HtmlStrUnit {
		String color;
		String size;
		String text;

		public HtmlStrUnit() {

		}

		public HtmlStrUnit(String text) {
			this.text = text;
		}
	}
}
