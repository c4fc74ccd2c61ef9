package com.lanlevel.helper;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.lanlevel.util.SystemConfig;
import com.lanlevel.util.Tools;

/**
 * 定位监听: keeps the position in its LocationInfo's body and SystemConfig, the city in
 * LocationInfo.cityName, then sends message 0 (obj: the body) to the LocationInfo's handler, if it
 * has one.
 */
public class LocationListener implements BDLocationListener {

	private LocationInfo locationInfo;

	public LocationListener(LocationInfo locationInfo) {
		this.locationInfo = locationInfo;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// The body is filled before the message is sent, so the handler reads the new position.
		locationInfo.locationInfoBody.setLat(location.getLatitude());
		locationInfo.locationInfoBody.setLon(location.getLongitude());
		LocationInfo.address = location.getAddrStr();
		LocationInfo.cityName = location.getCity();
		// the older screens' position is this one, kept as they keep it
		SystemConfig.Latitude = String.valueOf(location.getLatitude());
		SystemConfig.Longitude = String.valueOf(location.getLongitude());
		Tools.saveInfo(locationInfo.context, "Latitude", SystemConfig.Latitude);
		Tools.saveInfo(locationInfo.context, "Longitude", SystemConfig.Longitude);
		// With no handler, the position is still kept; only the message is skipped.
		if (locationInfo.handler != null) {
			locationInfo.handler.obtainMessage(0, locationInfo.locationInfoBody).sendToTarget();
		}
	}
}
