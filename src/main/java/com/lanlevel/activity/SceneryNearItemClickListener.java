/*
 * Dials the tapped nearby place through the activity's callPhone.
 */
package com.lanlevel.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * 周边列表的点击: calls the place.
 */
public class SceneryNearItemClickListener implements AdapterView.OnItemClickListener {

	private SceneryNearList activity;

	public SceneryNearItemClickListener(SceneryNearList activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is the row map built from the search result, whose phone key holds only the
		// number.
		Map<String, String> row = (Map<String, String>) parent.getItemAtPosition(position);
		activity.callPhone(row.get("phone"));
	}
}
