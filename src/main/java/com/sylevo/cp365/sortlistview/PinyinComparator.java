package com.sylevo.cp365.sortlistview;

import java.util.Comparator;

/**
 * Orders by pinyin, with the "#" group (names not starting with a letter) last.
 */
public class PinyinComparator implements Comparator<SortModel> {

	@Override
	public int compare(SortModel a, SortModel b) {
		boolean aOther = a.getSortLetters().equals("#");
		boolean bOther = b.getSortLetters().equals("#");
		if (aOther != bOther) return aOther ? 1 : -1;
		return a.getPinyin().compareTo(b.getPinyin());
	}
}
