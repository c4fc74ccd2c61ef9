/*
 * Opens SceneryDetailActivity for the tapped seasonal best seller. It passes that entry's
 * sceneryId as an extra.
 */
package com.lanlevel.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 当季热销点击: opens the detail of the scenery.
 */
public class HotSellItemClickListener implements AdapterView.OnItemClickListener {

	private HotSellActivity activity;

	public HotSellItemClickListener(HotSellActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, SceneryDetailActivity.class);
		// The row position indexes activity.areaList directly, so the list rows must match the
		// list one to one, with no header row.
		intent.putExtra("sceneryId", activity.areaList.get(position).getSceneryId());
		activity.startActivity(intent);
	}
}
