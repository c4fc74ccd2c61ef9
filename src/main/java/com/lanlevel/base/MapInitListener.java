package com.lanlevel.base;

import com.baidu.mapapi.MKGeneralListener;

/**
 * 地图引擎初始化监听: records in DemoApplication whether the map key was accepted.
 */
public class MapInitListener implements MKGeneralListener {

	@Override
	public void onGetNetworkState(int iError) {
	}

	@Override
	public void onGetPermissionState(int iError) {
		// Only code 0 counts as accepted. Nothing is recorded while the application instance is
		// absent.
		if (DemoApplication.getInstance() != null) {
			DemoApplication.getInstance().mapReady = iError == 0;
		}
	}
}
