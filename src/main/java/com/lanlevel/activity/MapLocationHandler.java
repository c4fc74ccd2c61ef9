package com.lanlevel.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 定位回调: with the position (LocationInfo's message 0) the scenery's place is asked for, and then
 * the route planned.
 */
public class MapLocationHandler extends Handler {

	private MapActivity activity;

	public MapLocationHandler(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Only message 0 starts the detail request. Other values of what are ignored, and no route
		// follows them.
		if (msg.what == 0) {
			activity.loadSceneryDetail(activity.sceneryId);
		}
	}
}
