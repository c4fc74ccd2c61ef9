/*
 * Stand-in for the Baidu location SDK (LocSDK 3.x) LocationClient: reports the position set in the
 * static test* fields (a test may change them; bd09ll coordinates, turned into gcj02 when the option
 * asks for that). start() starts the client;
 * each requestLocation() of a started client delivers one fix to the registered listeners on the
 * main looper.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	public static double testLatitude = 39.915, testLongitude = 116.404;
	public static String testProvince = "北京市", testCity = "北京市", testDistrict = "东城区",
			testAddr = "北京市东城区东长安街";

	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	/** 0: asked; 1: the client is not started; 2: no listener. */
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		if (listeners.isEmpty()) {
			return 2;
		}
		boolean address = "all".equals(option.addrType);
		double lat = testLatitude, lon = testLongitude;
		if ("gcj02".equals(option.coorType)) {
			double x = lon - 0.0065, y = lat - 0.006;
			double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000 / 180);
			double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000 / 180);
			lat = z * Math.sin(theta);
			lon = z * Math.cos(theta);
		}
		final BDLocation location = new BDLocation(
				option.openGps && option.priority == 1 ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation,
				lat, lon,
				address ? testProvince : null, address ? testCity : null,
				address ? testDistrict : null, address ? testAddr : null);
		final List<BDLocationListener> to = new ArrayList<BDLocationListener>(listeners);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (started) {
					for (BDLocationListener listener : to) {
						listener.onReceiveLocation(location);
					}
				}
			}
		});
		return 0;
	}
}
