package com.sylevo.cp365.sortlistview;

/**
 * One row of the sorted list: the name, its pinyin sort key and the key's first letter ("#" when
 * it is not a letter).
 */
public class SortModel {
	private String name;
	private String pinyin;
	private String sortLetters;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
}
