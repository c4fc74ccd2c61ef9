/* Stand-in for the Baidu map SDK 1.x PoiOverlay: draws a dot at each place found. */
package com.baidu.mapapi;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import java.util.ArrayList;

/**
 * setData keeps its own copy of the places, and draw paints a dot at each one on every pass.
 */
public class PoiOverlay extends Overlay {
	private final ArrayList<MKPoiInfo> pois = new ArrayList<MKPoiInfo>();

	public PoiOverlay(Activity activity, MapView mapView) {
	}

	public void setData(ArrayList<MKPoiInfo> data) {
		pois.clear();
		pois.addAll(data);
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0xFFE04040);
		Point p = new Point();
		for (MKPoiInfo poi : pois) {
			mapView.getProjection().toPixels(poi.pt, p);
			canvas.drawCircle(p.x, p.y, 8, paint);
		}
	}
}
