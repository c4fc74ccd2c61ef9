/* Stand-in for the Baidu map SDK 2.x MapController: moves and zooms its MapView (no animation). */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	/** Whether taps reach the map. */
	public void enableClick(boolean enable) {
		mapView.setClickable(enable);
	}

	public boolean setZoom(float level) {
		return mapView.zoom(level);
	}

	public void animateTo(GeoPoint point) {
		mapView.center(point);
	}
}
