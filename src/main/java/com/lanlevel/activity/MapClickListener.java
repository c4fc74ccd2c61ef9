package com.lanlevel.activity;

import android.view.View;

import com.lanlevel.R;

/**
 * 地图标题栏: back closes the map; 导航 opens a map app at the scenery (once its place is known).
 */
public class MapClickListener implements View.OnClickListener {

	private MapActivity activity;

	public MapClickListener(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ibBack) {
			activity.finish();
		} else if (v.getId() == R.id.btnRight && activity.endNode.pt != null) {
			activity.openMapApp(activity.endNode.pt, "景点");
		}
	}
}
