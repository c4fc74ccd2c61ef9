/*
 * Stand-in for the Baidu map SDK 1.x MKLocationManager: the last fix is the position set for the
 * location stand-in (LocationClient.testLatitude / testLongitude), known while the engine runs.
 */
package com.baidu.mapapi;

import android.location.Location;

import com.baidu.location.LocationClient;

public class MKLocationManager {
	private final BMapManager manager;

	MKLocationManager(BMapManager manager) {
		this.manager = manager;
	}

	public Location getLocationInfo() {
		if (!manager.started) {
			return null;
		}
		Location location = new Location("baidu");
		location.setLatitude(LocationClient.testLatitude);
		location.setLongitude(LocationClient.testLongitude);
		return location;
	}
}
