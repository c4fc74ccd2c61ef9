package com.lanlevel.activity;

import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;
import com.lanlevel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 周边地图的标注: a marker at each place found; tapping one shows its name, address and phone in the
 * map's pop-up.
 */
public class MyPopupView implements View.OnClickListener {

	private SceneryNearMap activity;
	private List<View> markers = new ArrayList<View>();

	public MyPopupView(SceneryNearMap activity, MKPoiResult result) {
		this.activity = activity;
		// There is one marker per POI. Each marker carries its MKPoiInfo as its tag for onClick.
		for (MKPoiInfo poi : result.getAllPoi()) {
			ImageView marker = new ImageView(activity);
			marker.setImageResource(R.drawable.bubble_yellow);
			marker.setTag(poi);
			marker.setOnClickListener(this);
			// below the pop-up, which is the map's first child
			activity.mapView.addView(marker, 0, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
					MapView.LayoutParams.WRAP_CONTENT, poi.pt, MapView.LayoutParams.BOTTOM_CENTER));
			// Markers are kept so remove() takes off exactly these and leaves the pop-up.
			markers.add(marker);
		}
	}

	@Override
	public void onClick(View v) {
		MKPoiInfo poi = (MKPoiInfo) v.getTag();
		// Name, address and phone go on three lines. A null field shows as "null".
		activity.showPopView(poi.pt, poi.name + "\n" + poi.address + "\n" + poi.phoneNum);
	}

	/** Takes the markers off the map. */
	public void remove() {
		for (View marker : markers) {
			activity.mapView.removeView(marker);
		}
	}
}
