package com.lanlevel.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.analytics.MobclickAgent;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.regex.Pattern;

/**
 * 公共工具 of the newer screens: the kept values (written by key, read by slot), event statistics,
 * formatting and input checks.
 */
public class CommonUtils {

	private static final String PREFS = "lanlevel";

	/** The preference slots: slot i is read from the value saved under KEYS[i]. */
	private static final String[] KEYS = { "", "cityId", "cityName", "ProvinceId",
			"ProvinceName", "memberId", "outoLoginState", "trueName", "loginName",
			"userName", "mobile", "email", "history_price_begin",
			"history_price_end", "history_pay_mode", "history_jibie",
			"history_theme", "history_theme_name" };

	/** 事件统计 (through the analytics service). */
	public static void trackEvent(Context context, int eventId, Object label) {
		MobclickAgent.onEvent(context, String.valueOf(eventId));
	}

	public static void trackAction(Context context, int eventId, Object label) {
		trackEvent(context, eventId, label);
	}

	public static void recordEvent(Context context, int eventId, Object label) {
		trackEvent(context, eventId, label);
	}

	/** 保存 a value under its key. */
	public static void savePreference(Context context, String key, String value) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
				.putString(key, value).commit();
	}

	public static void saveValue(Context context, String key, String value) {
		savePreference(context, key, value);
	}

	public static void saveHistory(Context context, String key, String value) {
		savePreference(context, key, value);
	}

	/**
	 * 读取 the value of a slot (see KEYS); null if none is saved.
	 */
	public static Object getPreference(Context context, int slot) {
		SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		return sp.getString(KEYS[slot], null);
	}

	public static Object readPreference(Context context, int slot) {
		return getPreference(context, slot);
	}

	public static Object getStoredValue(Context context, int slot) {
		return getPreference(context, slot);
	}

	public static Object getConfig(Context context, int slot) {
		return getPreference(context, slot);
	}

	public static Object getCityPreference(Context context, int slot) {
		return getPreference(context, slot);
	}

	public static Object getHistory(Context context, int slot) {
		return getPreference(context, slot);
	}

	/** 价格: 120.0 gives "120", 99.5 gives "99.5". */
	public static String formatPrice(double price) {
		return new DecimalFormat("0.##").format(price);
	}

	public static String formatMoney(double price) {
		return formatPrice(price);
	}

	/** Cuts text longer than length and ends it with "...". */
	public static String ellipsize(String text, int length) {
		if (text == null || text.length() <= length) {
			return text;
		}
		return text.substring(0, length) + "...";
	}

	public static String truncate(String text, int length) {
		return ellipsize(text, length);
	}

	public static boolean isMobile(String mobile) {
		return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
	}

	public static boolean isMobileNumber(String mobile) {
		return isMobile(mobile);
	}

	public static boolean isEmail(String email) {
		return email != null
				&& Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
	}

	/** A name of Chinese characters, letters, digits and spaces; no special characters. */
	public static boolean isValidName(String name) {
		return name != null
				&& Pattern.matches("^[\\u4e00-\\u9fa5A-Za-z0-9 ·]+$", name);
	}

	/** The first IPv4 address of this device that is not the loopback, else 127.0.0.1. */
	public static String getClientIp() {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(ni.getInetAddresses())) {
					if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
		}
		return "127.0.0.1";
	}
}
