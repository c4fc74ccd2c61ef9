/*
 * Binds the ListView to the activity's sceneries list, one scenery_list_item row each, showing the
 * name, the grade and address on one line, the tc price, and the face price after a 门市价 label.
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
 * 景点列表: one row a scenery of activity.sceneries (re-read on every call, since the activity
 * replaces the list on each first page; null means no rows).
 */
public class SceneryListAdapter extends BaseAdapter {

	private SceneryListActivity activity;

	public SceneryListAdapter(SceneryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.sceneries == null ? 0 : activity.sceneries.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.sceneries.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever the activity replaces the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A recycled row skips inflation and only has its texts replaced, so every field must
			// be set on each call or old values would show through.
			convertView = LayoutInflater.from(activity).inflate(R.layout.scenery_list_item, parent, false);
		}
		// Unlike getCount this does not check for null; the ListView only asks for positions below
		// getCount.
		GetSceneryListScenery scenery = activity.sceneries.get(position);
		((TextView) convertView.findViewById(R.id.scenery_name)).setText(scenery.getSceneryName());
		((TextView) convertView.findViewById(R.id.scenery_address)).setText(scenery.getGrade() + " "
				+ scenery.getAddress());
		((TextView) convertView.findViewById(R.id.scenery_tc_price)).setText(scenery.getTcPrice());
		((TextView) convertView.findViewById(R.id.scenery_face_price)).setText("门市价¥" + scenery.getFacePrice());
		return convertView;
	}
}
