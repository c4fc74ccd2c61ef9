/*
 * Stand-in for the Baidu map SDK 2.x MKSearch: plans a driving route between the two plan nodes'
 * points and finds places near a point in a small data set (see SearchEngine), reporting each answer
 * to the listener on the main looper: a null result with an MKEvent error code when nothing is
 * found. Every policy gets the same route. After destory() nothing is reported.
 */
package com.baidu.mapapi.search;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.search.SearchEngine;

import java.util.List;

public class MKSearch {
	public static final int ECAR_TIME_FIRST = 0;
	/** The type onGetPoiResult gets for a list of places. */
	public static final int TYPE_POI_LIST = 11;

	private MKSearchListener listener;

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
		return true;
	}

	public int setDrivingPolicy(int policy) {
		return 0;
	}

	public int drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		int[][] path = start.pt == null || end.pt == null ? null
				: SearchEngine.path(e6(start.pt), e6(end.pt), SearchEngine.DRIVING);
		final int error = path != null ? 0
				: start.pt == null || end.pt == null ? SearchEngine.ERROR_ROUTE_ADDR : SearchEngine.ERROR_RESULT_NOT_FOUND;
		final MKDrivingRouteResult result = path == null ? null : new MKDrivingRouteResult(start, end);
		if (result != null) {
			MKRoute route = new MKRoute();
			for (int i = 0; i + 1 < path.length; i++) {
				route.steps.add(new MKStep(geo(path[i]), SearchEngine.legText(path[i], path[i + 1], SearchEngine.DRIVING)));
				route.distance += (int) Math.round(SearchEngine.distance(path[i], path[i + 1]));
			}
			route.steps.add(new MKStep(end.pt, "到达终点"));
			route.time = SearchEngine.seconds(route.distance, SearchEngine.DRIVING);
			result.plans.add(new MKRoutePlan(route));
		}
		SearchEngine.post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onGetDrivingRouteResult(result, error);
				}
			}
		});
		return 0;
	}

	/** Places whose category is the key or whose name holds it, within radius metres of pt, nearest first. */
	public int poiSearchNearBy(String key, GeoPoint pt, int radius) {
		List<String[]> places = SearchEngine.nearby(key, e6(pt), radius);
		final MKPoiResult result = places.isEmpty() ? null : new MKPoiResult();
		for (String[] place : places) {
			MKPoiInfo info = new MKPoiInfo();
			info.name = place[0];
			info.city = place[1];
			info.address = place[2];
			info.phoneNum = place[3];
			info.pt = geo(SearchEngine.pointOf(place));
			result.pois.add(info);
		}
		SearchEngine.post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onGetPoiResult(result, TYPE_POI_LIST, result == null ? SearchEngine.ERROR_RESULT_NOT_FOUND : 0);
				}
			}
		});
		return 0;
	}

	public void destory() {
		listener = null;
	}

	private static int[] e6(GeoPoint point) {
		return new int[] { point.getLatitudeE6(), point.getLongitudeE6() };
	}

	private static GeoPoint geo(int[] point) {
		return new GeoPoint(point[0], point[1]);
	}
}
