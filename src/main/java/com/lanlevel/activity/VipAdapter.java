package com.lanlevel.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlevel.entity.resbody.VipDetailObject;

/**
 * 会员日景点: one row a scenery of activity.vipDetails with its member-day date and prices (the list
 * is re-read on every call, since the activity replaces it; null means no rows). Made before the
 * activity's onCreate, so the context is taken only when rows are made.
 */
public class VipAdapter extends BaseAdapter {

	private VipActivity activity;

	public VipAdapter(VipActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.vipDetails == null ? 0 : activity.vipDetails.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.vipDetails.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A built-in two-line row: text1 is the name, text2 the date and prices.
			convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, parent,
					false);
		}
		// text2 reads the date, then the prices, e.g. "会员价¥80 原价¥120".
		VipDetailObject vip = activity.vipDetails.get(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(vip.getSceneryName());
		((TextView) convertView.findViewById(android.R.id.text2)).setText(vip.getSceneryDate() + " 会员价¥"
				+ vip.getSceneryNowMuch() + " 原价¥" + vip.getSceneryOriginalMuch());
		return convertView;
	}
}
