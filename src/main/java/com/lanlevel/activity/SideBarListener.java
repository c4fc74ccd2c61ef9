package com.lanlevel.activity;

import com.lanlevel.helper.SideBar;

/**
 * 字母索引监听: moves the city list to the first city of the touched letter.
 */
public class SideBarListener implements SideBar.OnTouchingLetterChangedListener {

	private CitySelectionActivity activity;

	public SideBarListener(CitySelectionActivity activity) {
		this.activity = activity;
	}

	public void onTouchingLetterChanged(String s) {
		// Only the first character counts. -1 means no city starts with that letter, and the list
		// stays where it is.
		int position = activity.adapter.getPositionForSection(s.charAt(0));
		if (position != -1) {
			activity.listView.setSelection(position);
		}
	}
}
