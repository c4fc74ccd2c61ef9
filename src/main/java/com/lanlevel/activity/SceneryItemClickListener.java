/*
 * Opens SceneryDetailActivity for the tapped row, reading the id from the activity's sceneryList
 * at the click's position.
 */
package com.lanlevel.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 热门景点点击: opens the detail of the scenery.
 */
public class SceneryItemClickListener implements AdapterView.OnItemClickListener {

	private HotSceneryActivity activity;

	public SceneryItemClickListener(HotSceneryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, SceneryDetailActivity.class);
		// position maps straight onto sceneryList, which holds only while the list has no header
		// rows.
		intent.putExtra("sceneryId", activity.sceneryList.get(position).getSceneryId());
		activity.startActivity(intent);
	}
}
