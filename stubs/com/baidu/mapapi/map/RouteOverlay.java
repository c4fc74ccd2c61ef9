/* Stand-in for the Baidu map SDK 2.x RouteOverlay: draws a route as a line through its steps' points. */
package com.baidu.mapapi.map;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.baidu.mapapi.search.MKRoute;

public class RouteOverlay extends Overlay {
	private MKRoute route;

	public RouteOverlay(Activity activity, MapView mapView) {
	}

	public void setData(MKRoute route) {
		this.route = route;
	}

	@Override
	void draw(Canvas canvas, MapView mapView) {
		if (route == null) {
			return;
		}
		// Only a line is drawn; the SDK's RouteOverlay also marks the start and end with icons.
		Path path = new Path();
		for (int i = 0; i < route.getNumSteps(); i++) {
			Point p = mapView.toPixels(route.getStep(i).getPoint());
			if (i == 0) {
				path.moveTo(p.x, p.y);
			} else {
				path.lineTo(p.x, p.y);
			}
		}
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(6);
		paint.setColor(0xCC3377FF);
		canvas.drawPath(path, paint);
	}
}
