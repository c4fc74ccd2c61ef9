/*
 * Stand-in for the Baidu map SDK 1.x MKSearch: plans driving, walking and transit routes between the
 * two plan nodes' points (see SearchEngine) and reports each to the listener on the main looper: a
 * null result with an MKEvent error code when there is no route. Every policy gets the same route.
 */
package com.baidu.mapapi;

import com.baidu.platform.comapi.search.SearchEngine;

import java.util.ArrayList;

/**
 * Each search turns the two nodes' points into microdegree pairs for SearchEngine.path, builds a
 * result only when a path comes back, and hands it with its error code to the listener later
 * through SearchEngine.post. A node without a point gives a null result and ERROR_ROUTE_ADDR, and
 * the city arguments are ignored, unlike the SDK, which can also find a node by its name within
 * the city. Only one plan is ever returned.
 */
public class MKSearch {
	private MKSearchListener listener;

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
		return true;
	}

	public int setDrivingPolicy(int policy) {
		return 0;
	}

	public int setTransitPolicy(int policy) {
		return 0;
	}

	public int drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		int[][] path = path(start, end, SearchEngine.DRIVING);
		final int error = error(start, end, path);
		final MKDrivingRouteResult result = path == null ? null : new MKDrivingRouteResult();
		if (result != null) {
			result.plans.add(new MKRoutePlan(route(path, SearchEngine.DRIVING)));
		}
		SearchEngine.post(new Runnable() {
			public void run() {
				listener.onGetDrivingRouteResult(result, error);
			}
		});
		return 0;
	}

	public int walkingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		int[][] path = path(start, end, SearchEngine.WALKING);
		final int error = error(start, end, path);
		final MKWalkingRouteResult result = path == null ? null : new MKWalkingRouteResult();
		if (result != null) {
			result.plans.add(new MKRoutePlan(route(path, SearchEngine.WALKING)));
		}
		SearchEngine.post(new Runnable() {
			public void run() {
				listener.onGetWalkingRouteResult(result, error);
			}
		});
		return 0;
	}

	/** One bus ride per leg of the route. */
	public int transitSearch(String city, MKPlanNode start, MKPlanNode end) {
		int[][] path = path(start, end, SearchEngine.TRANSIT);
		final int error = error(start, end, path);
		final MKTransitRouteResult result = path == null ? null : new MKTransitRouteResult();
		if (result != null) {
			MKTransitRoutePlan plan = new MKTransitRoutePlan();
			for (int i = 0; i + 1 < path.length; i++) {
				ArrayList<GeoPoint> points = new ArrayList<GeoPoint>();
				points.add(geo(path[i]));
				points.add(geo(path[i + 1]));
				plan.lines.add(new MKLine(SearchEngine.legText(path[i], path[i + 1], SearchEngine.TRANSIT)
						+ "，经过" + SearchEngine.stops(path[i], path[i + 1]) + "站", points));
				plan.distance += (int) Math.round(SearchEngine.distance(path[i], path[i + 1]));
			}
			plan.time = SearchEngine.seconds(plan.distance, SearchEngine.TRANSIT);
			result.plans.add(plan);
		}
		SearchEngine.post(new Runnable() {
			public void run() {
				listener.onGetTransitRouteResult(result, error);
			}
		});
		return 0;
	}

	private static int[][] path(MKPlanNode start, MKPlanNode end, int mode) {
		if (start.pt == null || end.pt == null) {
			return null;
		}
		return SearchEngine.path(e6(start.pt), e6(end.pt), mode);
	}

	private static int error(MKPlanNode start, MKPlanNode end, int[][] path) {
		if (path != null) {
			return 0;
		}
		return start.pt == null || end.pt == null ? SearchEngine.ERROR_ROUTE_ADDR : SearchEngine.ERROR_RESULT_NOT_FOUND;
	}

	private static MKRoute route(int[][] path, int mode) {
		MKRoute route = new MKRoute();
		for (int i = 0; i + 1 < path.length; i++) {
			route.steps.add(new MKStep(geo(path[i]), SearchEngine.legText(path[i], path[i + 1], mode)));
			route.distance += (int) Math.round(SearchEngine.distance(path[i], path[i + 1]));
		}
		route.steps.add(new MKStep(geo(path[path.length - 1]), "到达终点"));
		route.time = SearchEngine.seconds(route.distance, mode);
		return route;
	}

	private static int[] e6(GeoPoint point) {
		return new int[] { point.getLatitudeE6(), point.getLongitudeE6() };
	}

	private static GeoPoint geo(int[] point) {
		return new GeoPoint(point[0], point[1]);
	}
}
