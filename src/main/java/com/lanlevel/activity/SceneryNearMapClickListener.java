/*
 * Handles the nearby map's tabs: each of the four clears the others' highlight, marks itself and
 * searches again around centerBody. The result reaches activity.handler; 列表 and back both close
 * the map.
 */
package com.lanlevel.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.lanlevel.R;

/**
 * 周边地图的按钮: the category tabs search again around the scenery, 列表 and back close the map.
 */
public class SceneryNearMapClickListener implements View.OnClickListener {

	private SceneryNearMap activity;

	public SceneryNearMapClickListener(SceneryNearMap activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hotel_tab:
			search("生活", 1, activity.tabOneLayout);
			break;
		case R.id.food_tab:
			search("美食", 2, activity.tabTwoLayout);
			break;
		case R.id.fun_tab:
			search("娱乐", 3, activity.tabThreeLayout);
			break;
		case R.id.map_tab:
			// On this screen the map tab is a fourth category, 公交, with type 4.
			search("公交", 4, activity.tabFourLayout);
			break;
		case R.id.show_list:
		case R.id.left_menu_layout:
			activity.finish();
			break;
		}
	}

	/**
	 * Unlike the list screen, this search passes 1 and the tab's number (1 to 4) with the keyword;
	 * the loading dialog shown here is dismissed when the result arrives.
	 */
	private void search(String key, int type, RelativeLayout tabLayout) {
		activity.tabOneLayout.setBackgroundResource(0);
		activity.tabTwoLayout.setBackgroundResource(0);
		activity.tabThreeLayout.setBackgroundResource(0);
		activity.tabFourLayout.setBackgroundResource(0);
		tabLayout.setBackgroundResource(R.color.tab_selected);
		activity.loadingDialog.show();
		activity.mapHelper.searchNearby(activity.handler, key, activity.centerBody, 1, type);
	}
}
