/* Stand-in for the Baidu map SDK 2.x MKRoutePlan: one plan of a driving search (one route). */
package com.baidu.mapapi.search;

public class MKRoutePlan {
	private final MKRoute route;

	MKRoutePlan(MKRoute route) {
		this.route = route;
	}

	public MKRoute getRoute(int index) {
		if (index != 0) {
			throw new IndexOutOfBoundsException("route " + index + " of 1");
		}
		return route;
	}
}
