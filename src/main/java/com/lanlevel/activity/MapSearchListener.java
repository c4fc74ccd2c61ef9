/*
 * Handles the Baidu search callback for a driving route. On success it keeps the result on
 * MapActivity, makes the route the map's only overlay, pans to the start and shows the distance in
 * a pop-up at endNode. POI results are ignored.
 */
package com.lanlevel.activity;

import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKRoute;
import com.baidu.mapapi.search.MKSearchListener;
import com.lanlevel.util.ToastUtils;

/**
 * 驾车路线结果: draws the route on the map and shows its length at the scenery.
 */
public class MapSearchListener implements MKSearchListener {

	private MapActivity activity;

	public MapSearchListener(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult result, int iError) {
		if (iError != 0 || result == null) {
			ToastUtils.showToast("抱歉，未找到驾车路线", activity);
			return;
		}
		activity.routeResult = result;
		// Only the first route of the first plan is drawn and measured.
		MKRoute route = result.getPlan(0).getRoute(0);
		RouteOverlay routeOverlay = new RouteOverlay(activity, activity.mapView);
		routeOverlay.setData(route);
		// Clearing first keeps the new route the only overlay, so a repeat search does not stack
		// routes.
		activity.mapView.getOverlays().clear();
		activity.mapView.getOverlays().add(routeOverlay);
		activity.mapView.getController().animateTo(result.getStart().pt);
		activity.mapView.refresh();
		// getDistance is in metres: 12345 gives 12.345, formatted to one decimal as 驾车约12.3公里.
		activity.showPopView(activity.endNode.pt, "驾车约" + String.format("%.1f", route.getDistance() / 1000.0) + "公里");
	}

	@Override
	public void onGetPoiResult(MKPoiResult result, int type, int iError) {
	}
}
