package com.lanlevel.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 关键词列表: one row the scenery name of each of activity.keyWordList (re-read on every call,
 * since the activity replaces the list; null means no rows).
 */
public class KeyWordAdapter extends BaseAdapter {

	private SearchActivity activity;

	public KeyWordAdapter(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so getItem and getView only see a non-null list.
		return activity.keyWordList == null ? 0 : activity.keyWordList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.keyWordList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The root of this platform row is the TextView itself, so the view is cast directly
			// below.
			convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent,
					false);
		}
		((TextView) convertView).setText(activity.keyWordList.get(position).getSceneryName());
		return convertView;
	}
}
