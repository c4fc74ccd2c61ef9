package com.lanlevel.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 旅游主题选择: one row a theme of activity.themes ("不限" first), with the activity's arrow at its
 * right (the list is re-read on every call, since the activity replaces it; null means no rows).
 */
public class ThemeSelectAdapter extends BaseAdapter {

	private ThemeSelectActivity activity;

	public ThemeSelectAdapter(ThemeSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.themes == null ? 0 : activity.themes.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.themes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent,
					false);
		}
		TextView text = (TextView) convertView;
		text.setText(activity.themes.get(position).getThemeName());
		// Set on every call, recycled rows included. setCompoundDrawables uses the drawable's
		// bounds as they are, so they must already be set.
		text.setCompoundDrawables(null, null, activity.drawable, null);
		return convertView;
	}
}
