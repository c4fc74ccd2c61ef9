/*
 * Stand-in for the Baidu map SDK 1.x MKLocationManager: the last fix is the position set for the
 * location stand-in (LocationClient.testLatitude / testLongitude), known while the engine runs;
 * a registered listener hears that fix on the main looper.
 */
package com.baidu.mapapi;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.LocationClient;

import java.util.ArrayList;
import java.util.List;

public class MKLocationManager {
	private final BMapManager manager;
	private final List<LocationListener> listeners = new ArrayList<LocationListener>();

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

	public void requestLocationUpdates(final LocationListener listener) {
		listeners.add(listener);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				Location location = getLocationInfo();
				if (location != null && listeners.contains(listener)) {
					listener.onLocationChanged(location);
				}
			}
		});
	}

	public void removeUpdates(LocationListener listener) {
		listeners.remove(listener);
	}
}
