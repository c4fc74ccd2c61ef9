package com.lanlevel.activity;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * 筛选分组点击: the theme group's first tap loads the city's themes (the reply expands it); other
 * taps expand or collapse as usual.
 */
public class ScreeningGroupClickListener implements ExpandableListView.OnGroupClickListener {

	private SceneryScreeningActivity activity;

	public ScreeningGroupClickListener(SceneryScreeningActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// firstLoad is cleared before loading, so a second tap while waiting asks nothing again.
		if (groupPosition == 3 && activity.firstLoad) {
			activity.firstLoad = false;
			activity.loadThemes();
			// true keeps the group closed until the themes arrive.
			return true;
		}
		return false;
	}
}
