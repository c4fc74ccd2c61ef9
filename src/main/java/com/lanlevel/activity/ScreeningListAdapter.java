package com.lanlevel.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.lanlevel.R;

/**
 * 筛选分组: group i is activity.pageViews.get(i) (price, pay mode, level, theme), whose value label
 * becomes the activity's priceText / payModeText / jiBieText / themeText; its children are the
 * labels of activity.options[i], for the theme group the loaded activity.themeNames. Made before
 * the activity's onCreate, so the context is taken only when rows are made.
 */
public class ScreeningListAdapter extends BaseExpandableListAdapter {

	private SceneryScreeningActivity activity;

	public ScreeningListAdapter(SceneryScreeningActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getGroupCount() {
		return activity.pageViews.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Until the themes load, the theme group uses its fixed size from groupSizes.
		if (groupPosition == 3 && activity.themeNames != null) {
			return activity.themeNames.length;
		}
		// groupSizes[i] must not exceed options[i].length, or getChild goes out of bounds.
		return activity.groupSizes[groupPosition];
	}

	@Override
	public Object getGroup(int groupPosition) {
		return activity.pageViews.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		if (groupPosition == 3 && activity.themeNames != null) {
			return activity.themeNames[childPosition];
		}
		return activity.options[groupPosition][childPosition];
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// The groups are the activity's own prepared views. convertView is ignored, so each group
		// keeps its own value label.
		View view = activity.pageViews.get(groupPosition);
		TextView value = (TextView) view.findViewById(R.id.screening_value);
		// Each draw hands the group's value label to the activity. Those fields are therefore set
		// only once the groups have been drawn.
		switch (groupPosition) {
		case 0:
			activity.priceText = value;
			break;
		case 1:
			activity.payModeText = value;
			break;
		case 2:
			activity.jiBieText = value;
			break;
		default:
			activity.themeText = value;
			break;
		}
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			// A built-in one-line row, so the row view is itself the TextView.
			convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent,
					false);
		}
		((TextView) convertView).setText((String) getChild(groupPosition, childPosition));
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
