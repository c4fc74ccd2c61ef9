/* Stand-in for the Baidu map SDK 1.x MapActivity: an Activity whose maps need a started BMapManager. */
package com.baidu.mapapi;

import android.app.Activity;

public abstract class MapActivity extends Activity {

	public boolean initMapActivity(BMapManager manager) {
		return manager.started;
	}

	protected abstract boolean isRouteDisplayed();
}
