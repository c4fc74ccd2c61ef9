/*
 * Shows each favourite scenery of the collection screen as a row with its name, address and price.
 * The adapter holds no list of its own and reads activity.favorites on every call.
 */
package com.lanlevel.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlevel.R;
import com.lanlevel.entity.resbody.MembershipSceneryFavariteObject;

/**
 * 景点收藏列表: one row a scenery of activity.favorites (re-read on every call, since the activity
 * replaces the list; null means no rows).
 */
public class FavoriteListAdapter extends BaseAdapter {

	private SceneryCollectionActivity activity;

	public FavoriteListAdapter(SceneryCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The list is null until the first favourite reply has been stored, and that counts as
		// zero rows.
		return activity.favorites == null ? 0 : activity.favorites.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.favorites.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated against the parent without attaching it, so list layout params apply; a
			// recycled row has every field overwritten.
			convertView = LayoutInflater.from(activity).inflate(R.layout.favorite_list_item, parent, false);
		}
		MembershipSceneryFavariteObject scenery = activity.favorites.get(position);
		((TextView) convertView.findViewById(R.id.tvFavoriteName)).setText(scenery.getSceneryName());
		((TextView) convertView.findViewById(R.id.tvFavoriteAddress)).setText(scenery.getAddress());
		((TextView) convertView.findViewById(R.id.tvFavoritePrice)).setText("¥" + scenery.getTcPrice());
		return convertView;
	}
}
