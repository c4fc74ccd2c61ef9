package com.lanlevel.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 景点列表消息: 0 the position is known (helper.LocationListener): the locating dialog closes and
 * the list of the located city loads.
 */
public class SceneryListHandler extends Handler {

	private SceneryListActivity activity;

	public SceneryListHandler(SceneryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Only code 0 is handled; other messages are ignored.
		if (msg.what == 0) {
			// The dialog may be unset or already closed by the time the position arrives.
			if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
				activity.alertDialog.dismiss();
			}
			activity.applyLocatedCity();
		}
	}
}
