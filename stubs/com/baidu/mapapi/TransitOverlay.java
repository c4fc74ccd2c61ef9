/* Stand-in for the Baidu map SDK 1.x TransitOverlay: draws a transit plan as a line through its lines' points. */
package com.baidu.mapapi;

import android.app.Activity;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public class TransitOverlay extends Overlay {
	private final List<GeoPoint> points = new ArrayList<GeoPoint>();

	public TransitOverlay(Activity activity, MapView mapView) {
	}

	public void setData(MKTransitRoutePlan plan) {
		points.clear();
		for (int i = 0; i < plan.getNumLines(); i++) {
			points.addAll(plan.getLine(i).getPoints());
		}
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		drawLine(canvas, mapView, points);
	}
}
