/*
 * Each label gets its own listener holding one scenery id; a click starts SceneryDetailActivity
 * with that id as the "sceneryId" extra, on top of the map screen.
 */
package com.lanlevel.activity;

import android.content.Intent;
import android.view.View;

/**
 * 地图上的价格标签: opens the scenery's detail.
 */
public class MapLabelClickListener implements View.OnClickListener {

	private HotSceneryMapActivity activity;
	private String sceneryId;

	public MapLabelClickListener(HotSceneryMapActivity activity, String sceneryId) {
		this.activity = activity;
		this.sceneryId = sceneryId;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SceneryDetailActivity.class);
		intent.putExtra("sceneryId", sceneryId);
		activity.startActivity(intent);
	}
}
