/* Stand-in for the Baidu map SDK 1.x RouteOverlay: draws a route as a line through its steps' points. */
package com.baidu.mapapi;

import android.app.Activity;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public class RouteOverlay extends Overlay {
	private final List<GeoPoint> points = new ArrayList<GeoPoint>();

	public RouteOverlay(Activity activity, MapView mapView) {
	}

	public void setData(MKRoute route) {
		points.clear();
		for (int i = 0; i < route.getNumSteps(); i++) {
			points.add(route.getStep(i).getPoint());
		}
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		drawLine(canvas, mapView, points);
	}
}
