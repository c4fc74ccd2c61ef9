/*
 * Stand-in for the Baidu map SDK's search service (1.x and 2.x MKSearch share it): plans a route as a
 * few straight legs between two points, words each leg from its bearing and length, and finds places
 * near a point in a small built-in data set (around Beijing's Forbidden City, Summer Palace and
 * Temple of Heaven). Answers are posted to the main looper, as the SDK's network answers are.
 */
package com.baidu.platform.comapi.search;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class SearchEngine {

	public static final int DRIVING = 0, WALKING = 1, TRANSIT = 2;
	/** MKEvent codes of the SDK: a plan node without a point, and nothing found. */
	public static final int ERROR_ROUTE_ADDR = 4, ERROR_RESULT_NOT_FOUND = 100;

	/** name, city, address, phone, category keyword, latitude, longitude */
	public static final String[][] PLACES = {
		{ "景山快捷酒店", "北京", "北京市东城区景山前街12号", "010-64001001", "生活", "39.9230", "116.3965" },
		{ "南池子便民超市", "北京", "北京市东城区南池子大街38号", "010-64001002", "生活", "39.9120", "116.4010" },
		{ "王府井小吃街", "北京", "北京市东城区王府井大街138号", "010-64001003", "美食", "39.9140", "116.4115" },
		{ "北池子饺子馆", "北京", "北京市东城区北池子大街20号", "010-64001004", "美食", "39.9200", "116.4020" },
		{ "中山公园音乐堂", "北京", "北京市东城区中山公园内", "010-64001005", "娱乐", "39.9115", "116.3935" },
		{ "北海公园游船码头", "北京", "北京市西城区文津街1号", "010-64001006", "娱乐", "39.9250", "116.3890" },
		{ "故宫站", "北京", "北京市东城区景山前街", "", "公交", "39.9215", "116.3970" },
		{ "天安门东站", "北京", "北京市东城区东长安街", "", "公交", "39.9080", "116.4010" },
		{ "颐和园宾馆", "北京", "北京市海淀区新建宫门路5号", "010-62881001", "生活", "39.9985", "116.2790" },
		{ "苏州街餐厅", "北京", "北京市海淀区苏州街3号", "010-62881002", "美食", "39.9960", "116.2860" },
		{ "昆明湖游船", "北京", "北京市海淀区颐和园内", "010-62881003", "娱乐", "39.9950", "116.2720" },
		{ "颐和园北宫门站", "北京", "北京市海淀区颐和园路", "", "公交", "40.0040", "116.2760" },
		{ "天坛东门旅馆", "北京", "北京市东城区天坛东路8号", "010-67021001", "生活", "39.8830", "116.4180" },
		{ "天坛烤鸭店", "北京", "北京市东城区天坛路30号", "010-67021002", "美食", "39.8870", "116.4110" },
		{ "红桥市场", "北京", "北京市东城区天坛东路9号", "010-67021003", "娱乐", "39.8850", "116.4190" },
		{ "天坛东门站", "北京", "北京市东城区天坛东路", "", "公交", "39.8825", "116.4200" },
	};

	private SearchEngine() {
	}

	public static void post(Runnable answer) {
		new Handler(Looper.getMainLooper()).post(answer);
	}

	/** Metres between two {latE6, lonE6} points (haversine). */
	public static double distance(int[] a, int[] b) {
		double lat1 = Math.toRadians(a[0] / 1E6), lat2 = Math.toRadians(b[0] / 1E6);
		double dLat = lat2 - lat1, dLon = Math.toRadians((b[1] - a[1]) / 1E6);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(h));
	}

	private static String direction(int[] a, int[] b) {
		double lat1 = Math.toRadians(a[0] / 1E6), lat2 = Math.toRadians(b[0] / 1E6);
		double dLon = Math.toRadians((b[1] - a[1]) / 1E6);
		double bearing = Math.toDegrees(Math.atan2(Math.sin(dLon) * Math.cos(lat2),
				Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon)));
		String[] names = { "北", "东北", "东", "东南", "南", "西南", "西", "西北" };
		return names[(int) Math.round((bearing + 360) % 360 / 45) % 8];
	}

	public static String length(double metres) {
		return metres >= 1000 ? String.format("%.1f公里", metres / 1000) : Math.round(metres) + "米";
	}

	/** "向东北行驶1.2公里" (driving), "向东北步行350米", "乘公交车向东北行驶1.2公里": the leg from a to b. */
	public static String legText(int[] a, int[] b, int mode) {
		return (mode == TRANSIT ? "乘公交车" : "") + "向" + direction(a, b) + (mode == WALKING ? "步行" : "行驶")
				+ length(distance(a, b));
	}

	/** Stops passed on a transit leg: one about every 800 metres. */
	public static int stops(int[] a, int[] b) {
		return (int) Math.max(1, Math.round(distance(a, b) / 800));
	}

	/**
	 * The corners of the route from start to end (start and end included), or null when there is
	 * no route: the same point twice, or farther apart than the mode goes (walking 50 km, transit
	 * 100 km within a city, driving 3000 km).
	 */
	public static int[][] path(int[] start, int[] end, int mode) {
		double direct = distance(start, end);
		double max = mode == WALKING ? 50000 : mode == TRANSIT ? 100000 : 3000000;
		if (direct == 0 || direct > max) {
			return null;
		}
		int dLat = end[0] - start[0], dLon = end[1] - start[1];
		return new int[][] { start,
				{ start[0] + dLat / 2, start[1] + dLon / 10 },
				{ start[0] + dLat * 6 / 10, start[1] + dLon * 9 / 10 },
				end };
	}

	/** Seconds to cover the distance: driving 40 km/h, transit 20 km/h, walking 4.3 km/h. */
	public static int seconds(double metres, int mode) {
		double speed = mode == WALKING ? 1.2 : mode == TRANSIT ? 5.5 : 11.1;
		return (int) Math.round(metres / speed);
	}

	/** Places whose category is the key or whose name holds it, within radius metres, nearest first. */
	public static List<String[]> nearby(String key, final int[] center, int radius) {
		List<String[]> found = new ArrayList<String[]>();
		for (String[] place : PLACES) {
			if (key != null && (place[4].equals(key) || place[0].contains(key))
					&& distance(center, pointOf(place)) <= radius) {
				found.add(place);
			}
		}
		Collections.sort(found, new Comparator<String[]>() {
			public int compare(String[] a, String[] b) {
				return Double.compare(distance(center, pointOf(a)), distance(center, pointOf(b)));
			}
		});
		return found;
	}

	public static int[] pointOf(String[] place) {
		return new int[] { (int) Math.round(Double.parseDouble(place[5]) * 1E6),
				(int) Math.round(Double.parseDouble(place[6]) * 1E6) };
	}
}
