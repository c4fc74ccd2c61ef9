/*
 * Builds a log tag by putting "Androidpn_" before a class's simple name.
 */
package com.lanlevel.client;

public class LogUtil {
	public static String makeLogTag(Class cls) {
		return "Androidpn_" + cls.getSimpleName();
	}
}
