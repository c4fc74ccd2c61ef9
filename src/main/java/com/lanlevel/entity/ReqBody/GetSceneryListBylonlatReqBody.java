package com.lanlevel.entity.ReqBody;

/**
 * Request body for the sceneries within range metres of a position (decimal degrees).
 */
public class GetSceneryListBylonlatReqBody {

	private String lat;
	private String lon;
	/**
	 * Metres as a string; for example, "5000" asks for sceneries within 5 km.
	 */
	private String range;
	private String page;

	/*
	 * 纬度
	 */
	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	/*
	 * 经度
	 */
	public String getLon() {
		return lon;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	/*
	 * 半径(米)
	 */
	public String getRange() {
		return range;
	}

	public void setRange(String range) {
		this.range = range;
	}

	/*
	 * 页码
	 */
	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}
}
