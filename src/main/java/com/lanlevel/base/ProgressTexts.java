package com.lanlevel.base;

/**
 * 加载提示文字 of the newer screens' loading dialogs.
 */
public class ProgressTexts {
	private static final String[] TEXTS = { "正在为您定位..." };

	public static String getText(int index) {
		// Only index 0 exists; any other index throws ArrayIndexOutOfBoundsException.
		return TEXTS[index];
	}
}
