/*
 * Starts SceneryDetailActivity for the tapped row, sending that scenery's id as the extra
 * sceneryId.
 */
package com.lanlevel.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 景点列表点击: opens the detail of the scenery (positions count the list's header views).
 */
public class SceneryListItemClickListener implements AdapterView.OnItemClickListener {

	private SceneryListActivity activity;

	public SceneryListItemClickListener(SceneryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, SceneryDetailActivity.class);
		// The ListView position counts header views, so they are subtracted to index sceneries:
		// with one header, a tap at position 3 reads sceneries.get(2).
		intent.putExtra("sceneryId",
				activity.sceneries.get(position - activity.sceneryList.getHeaderViewsCount()).getSceneryId());
		activity.startActivity(intent);
	}
}
