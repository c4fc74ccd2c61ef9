/*
 * Finishes the HotSceneryMapActivity it was built with on any click, whatever view it is attached
 * to.
 */
package com.lanlevel.activity;

import android.view.View;

/**
 * 热门景点地图的返回按钮: closes the map.
 */
public class MapBackClickListener implements View.OnClickListener {

	private HotSceneryMapActivity activity;

	public MapBackClickListener(HotSceneryMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
