/* Stand-in for the Baidu map SDK 1.x MKStep: one step of a route, where it starts and what to do. */
package com.baidu.mapapi;

public class MKStep {
	private final GeoPoint point;
	private final String content;

	MKStep(GeoPoint point, String content) {
		this.point = point;
		this.content = content;
	}

	public GeoPoint getPoint() {
		return point;
	}

	public String getContent() {
		return content;
	}
}
