/* Stand-in for the Baidu map SDK 1.x MapController: moves and zooms its MapView (no animation). */
package com.baidu.mapapi;

public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setCenter(GeoPoint point) {
		mapView.center(point);
	}

	public void animateTo(GeoPoint point) {
		mapView.center(point);
	}

	public int setZoom(int level) {
		return mapView.zoom(level);
	}
}
