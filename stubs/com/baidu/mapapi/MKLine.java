/* Stand-in for the Baidu map SDK 1.x MKLine: one bus ride of a transit plan, its title and points. */
package com.baidu.mapapi;

import java.util.ArrayList;

public class MKLine {
	private final String title;
	private final ArrayList<GeoPoint> points;

	MKLine(String title, ArrayList<GeoPoint> points) {
		this.title = title;
		this.points = points;
	}

	public String getTitle() {
		return title;
	}

	public ArrayList<GeoPoint> getPoints() {
		return points;
	}
}
