/*
 * Swaps the map's place markers for those of a new nearby search: the old overlay and popup go
 * first, then a MyPopupView is built from the result, and the map is redrawn.
 */
package com.lanlevel.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.baidu.mapapi.search.MKPoiResult;

/**
 * 周边地图的搜索结果 (from MapLoader): the places of the category replace the markers on the map.
 */
public class SceneryNearMapHandler extends Handler {

	private SceneryNearMap activity;

	public SceneryNearMapHandler(SceneryNearMap activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.loadingDialog.dismiss();
		// Removing the old overlay first keeps the previous category's markers from staying; on a
		// null result the map is left with none.
		if (activity.popupOverlay != null) {
			activity.popupOverlay.remove();
			activity.popupOverlay = null;
		}
		activity.popupView.setVisibility(View.GONE);
		MKPoiResult result = (MKPoiResult) msg.obj;
		if (result == null) {
			activity.showToast("附近没有找到相关信息", false);
		} else {
			activity.popupOverlay = new MyPopupView(activity, result);
		}
		// Redraws so the removal and any new overlay appear.
		activity.mapView.refresh();
	}
}
