/*
 * Tells whether a string is null or has no characters.
 */
package com.lanlevel.tencent.weibo;

/**
 * 文本工具
 */
public class TextUtil {

	/** null or "" */
	public static boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}
}
