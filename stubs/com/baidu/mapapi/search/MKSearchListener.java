/* Stand-in for the Baidu map SDK 2.x MKSearchListener: hears the answers of MKSearch. */
package com.baidu.mapapi.search;

public interface MKSearchListener {
	void onGetDrivingRouteResult(MKDrivingRouteResult result, int iError);

	void onGetPoiResult(MKPoiResult result, int type, int iError);
}
