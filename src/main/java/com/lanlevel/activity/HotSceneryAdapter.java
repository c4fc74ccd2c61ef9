/*
 * Lists the hot sceneries of HotSceneryActivity, one row per entry with name, grade and address,
 * ticket price and face price. The adapter holds no list of its own and reads activity.sceneryList
 * on every call.
 */
package com.lanlevel.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlevel.R;
import com.lanlevel.entity.resbody.GetSceneryListScenery;

/**
 * 热门景点排行: one row a scenery of activity.sceneryList (re-read on every call, since the activity
 * replaces the list with each reply; null means no rows).
 */
public class HotSceneryAdapter extends BaseAdapter {

	private HotSceneryActivity activity;

	public HotSceneryAdapter(HotSceneryActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The list is null before the first reply, and that counts as zero rows.
		return activity.sceneryList == null ? 0 : activity.sceneryList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.sceneryList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated against the parent without attaching it; a recycled row has all four fields
			// overwritten.
			convertView = LayoutInflater.from(activity).inflate(R.layout.scenery_list_item, parent, false);
		}
		GetSceneryListScenery scenery = activity.sceneryList.get(position);
		((TextView) convertView.findViewById(R.id.scenery_name)).setText(scenery.getSceneryName());
		((TextView) convertView.findViewById(R.id.scenery_address)).setText(scenery.getGrade() + " "
				+ scenery.getAddress());
		((TextView) convertView.findViewById(R.id.scenery_tc_price)).setText(scenery.getTcPrice());
		((TextView) convertView.findViewById(R.id.scenery_face_price)).setText("门市价¥" + scenery.getFacePrice());
		return convertView;
	}
}
