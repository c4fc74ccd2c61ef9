package com.lanlevel.entity.resbody;

/**
 * Response body with a scenery's position (decimal degrees as strings), used to plan the route to it.
 * The older screens use com.lanlevel.entity.ResBody.GetSceneryDetailResBody instead.
 */
public class GetSceneryDetailResBody {

	private String latitude;
	private String longitude;

	/*
	 * 纬度
	 */
	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	/*
	 * 经度
	 */
	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
}
