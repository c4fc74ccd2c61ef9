/* Stand-in for the Baidu map SDK 1.x MKPoiInfo: one place found by a search. */
package com.baidu.mapapi;

public class MKPoiInfo {
	public String name;
	public String address;
	public String city;
	public GeoPoint pt;
}
