package com.lanlevel.activity;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * 筛选选项点击: the option becomes the group's value (label and sceneryData, as the pickers keep
 * them: price bands (0,0) (0,50) (50,100) (100,0); pay mode 0-2; level 0 or the number of A's;
 * the theme's id) and the group closes.
 */
public class ScreeningChildClickListener implements ExpandableListView.OnChildClickListener {

	/**
	 * Price bands by child position. A max of 0 means no upper bound, and (0,0) means no price
	 * filter. For example, child 2 is 50 to 100.
	 */
	private static final int[][] PRICES = { { 0, 0 }, { 0, 50 }, { 50, 100 }, { 100, 0 } };
	/**
	 * Child 0 is any level; children 1 to 3 are 5, 4 and 3 A's.
	 */
	private static final int[] LEVELS = { 0, 5, 4, 3 };

	private SceneryScreeningActivity activity;

	public ScreeningChildClickListener(SceneryScreeningActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		String label = (String) activity.adapter.getChild(groupPosition, childPosition);
		switch (groupPosition) {
		case 0:
			activity.priceText.setText(label);
			activity.sceneryData.setPriceMin(PRICES[childPosition][0]);
			activity.sceneryData.setPriceMax(PRICES[childPosition][1]);
			break;
		case 1:
			activity.payModeText.setText(label);
			// The pay mode is the child position itself, 0 to 2.
			activity.sceneryData.setPayMode(childPosition);
			break;
		case 2:
			activity.jiBieText.setText(label);
			activity.sceneryData.setJiBie(LEVELS[childPosition]);
			break;
		default:
			activity.themeText.setText(label);
			// themeIds must be in the same order as the theme group's labels.
			activity.sceneryData.setThemeId(activity.themeIds[childPosition]);
			break;
		}
		parent.collapseGroup(groupPosition);
		// true marks the click as handled.
		return true;
	}
}
