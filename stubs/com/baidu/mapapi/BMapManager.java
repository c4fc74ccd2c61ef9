/*
 * Stand-in for the Baidu map SDK BMapManager (used by 1.x and 2.x screens): accepts any non-empty
 * key and keeps whether the engine is started; it talks to no server.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	/** E_PERMISSIONCHECK_ERROR of the SDK: the key was refused. */
	private static final int PERMISSION_ERROR = 300;

	boolean started;
	private final MKLocationManager locationManager = new MKLocationManager(this);

	public BMapManager(Context context) {
	}

	public boolean init(String strKey, MKGeneralListener listener) {
		if (strKey == null || strKey.length() == 0) {
			if (listener != null) {
				listener.onGetPermissionState(PERMISSION_ERROR);
			}
			return false;
		}
		return true;
	}

	public boolean start() {
		started = true;
		return true;
	}

	public boolean stop() {
		started = false;
		return true;
	}

	public void destroy() {
		started = false;
	}

	public MKLocationManager getLocationManager() {
		return locationManager;
	}
}
