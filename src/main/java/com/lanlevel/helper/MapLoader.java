package com.lanlevel.helper;

import android.app.Activity;
import android.os.Handler;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.lanlevel.entity.resbody.LocationInfoBody;

/**
 * 周边搜索: finds the places of a category (生活 / 美食 / 娱乐 / 公交) around a position with the map
 * SDK's search and sends them to the caller's handler: what and arg1 as the caller gave them, obj the
 * MKPoiResult (null when nothing was found).
 */
public class MapLoader implements MKSearchListener {

	/** 搜索半径(米) */
	private static final int RADIUS = 2000;

	/**
	 * Only the latest request's handler, what and arg are kept. A result that arrives after a
	 * newer searchNearby is sent with the newer values.
	 */
	public MKSearch searcher;
	private Handler handler;
	private int what, arg;

	public MapLoader(Activity activity, BMapManager mapManager) {
		searcher = new MKSearch();
		searcher.init(mapManager, this);
	}

	public void searchNearby(Handler handler, String key, LocationInfoBody body, int what, int arg) {
		this.handler = handler;
		this.what = what;
		this.arg = arg;
		// GeoPoint takes millionths of a degree, so 31.2304 becomes 31230400. The cast drops any
		// remaining fraction.
		searcher.poiSearchNearBy(key, new GeoPoint((int) (body.getLat() * 1E6), (int) (body.getLon() * 1E6)),
				RADIUS);
	}

	@Override
	public void onGetPoiResult(MKPoiResult result, int type, int iError) {
		// The handler is set by searchNearby, which must have been called before any result
		// arrives.
		handler.obtainMessage(what, arg, 0, result).sendToTarget();
	}

	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult result, int iError) {
	}
}
