package com.lanlevel.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 旅游主题列表: one row the name of each theme of activity.themes (re-read on every call,
 * since the activity replaces the list; null means no rows).
 */
public class ThemeAdapter extends BaseAdapter {

	private ThemeActivity activity;

	public ThemeAdapter(ThemeActivity activity) {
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
			// A built-in one-line row, so the row view is itself the TextView.
			convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent,
					false);
		}
		((TextView) convertView).setText(activity.themes.get(position).getThemeName());
		// Recycled rows get their name replaced on every call, so no old theme shows.
		return convertView;
	}
}
