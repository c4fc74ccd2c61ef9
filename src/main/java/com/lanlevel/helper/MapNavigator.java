package com.lanlevel.helper;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.lanlevel.entity.resbody.LocationInfoBody;

/**
 * 地图移动: brings a position into the middle of the map.
 */
public class MapNavigator {

	/**
	 * @param body
	 *            the position (degrees)
	 * @param type
	 *            1: move with animation (what every caller asks for)
	 */
	public void moveTo(MapView mapView, LocationInfoBody body, int type) {
		// GeoPoint wants millionths of a degree: 120.15 becomes 120150000.
		mapView.getController().animateTo(
				new GeoPoint((int) (body.getLat() * 1E6), (int) (body.getLon() * 1E6)));
	}
}
