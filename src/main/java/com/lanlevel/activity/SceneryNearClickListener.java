/*
 * Acts on SceneryNearList's shared fields: a category tab writes categoryType and the tab
 * highlights, then starts a nearby search whose result goes to activity.handler. The map tab reads
 * categoryType back, so it passes whichever category was searched last.
 */
package com.lanlevel.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanlevel.R;

/**
 * 周边列表的按钮: the category tabs search again, the map tab shows the places of the category on
 * the map, the title button books, back closes.
 */
public class SceneryNearClickListener implements View.OnClickListener {

	private SceneryNearList activity;

	public SceneryNearClickListener(SceneryNearList activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hotel_tab:
			search("1", "生活", activity.categoryLayout1);
			break;
		case R.id.food_tab:
			search("2", "美食", activity.categoryLayout2);
			break;
		case R.id.fun_tab:
			search("3", "娱乐", activity.categoryLayout3);
			break;
		case R.id.map_tab:
			// Passes the scenery id, the search centre locationBody and the current category code
			// on to the map screen.
			Intent intent = new Intent(activity, SceneryNearMap.class);
			intent.putExtra("sceneryId", activity.sceneryId);
			intent.putExtra("body", activity.locationBody);
			intent.putExtra("type", activity.categoryType);
			activity.startActivity(intent);
			break;
		case R.id.title_bar_button:
			activity.boking(v);
			break;
		case R.id.left_menu_layout:
			activity.finish();
			break;
		}
	}

	/**
	 * Codes are 1 生活, 2 美食, 3 娱乐. All three backgrounds are cleared before one is highlighted, so
	 * only the tapped tab stays marked; the loading dialog shown here is dismissed by the result
	 * handler.
	 */
	private void search(String type, String key, RelativeLayout tabLayout) {
		activity.categoryType = type;
		activity.categoryLayout1.setBackgroundResource(0);
		activity.categoryLayout2.setBackgroundResource(0);
		activity.categoryLayout3.setBackgroundResource(0);
		tabLayout.setBackgroundResource(R.color.tab_selected);
		activity.loadingDialog.show();
		activity.mapHelper.searchNearby(activity.handler, key, activity.locationBody, 0, 0);
	}
}
