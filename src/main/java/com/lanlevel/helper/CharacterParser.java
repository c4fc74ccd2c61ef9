/*
 * A lazily created single instance holds an ICU transliterator that turns Han characters into
 * Latin and then strips accents to ASCII; toPinyin removes spaces and lower-cases the result.
 */
package com.lanlevel.helper;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音: "北京" gives "beijing" (lower case, no tones, no spaces).
 */
public class CharacterParser {

	private static CharacterParser characterParser;
	private Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

	public static CharacterParser getInstance() {
		if (characterParser == null) {
			characterParser = new CharacterParser();
		}
		return characterParser;
	}

	public String toPinyin(String chs) {
		return transliterator.transliterate(chs).replace(" ", "").toLowerCase();
	}
}
