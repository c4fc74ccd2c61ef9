/*
 * Orders cities by their sort letters with "#" after every letter; two "#" entries, or two
 * letters, fall to plain String comparison.
 */
package com.lanlevel.helper;

import java.util.Comparator;

/**
 * 按字母排序城市, "#" last.
 */
public class PinyinComparator implements Comparator<CityModel> {

	public int compare(CityModel o1, CityModel o2) {
		boolean other1 = "#".equals(o1.getSortLetters());
		boolean other2 = "#".equals(o2.getSortLetters());
		if (other1 != other2) {
			return other1 ? 1 : -1;
		}
		return o1.getSortLetters().compareTo(o2.getSortLetters());
	}
}
