package com.lanlevel.entity.reqbody;

/**
 * Request body for a city's member-day sceneries.
 */
public class GetVipDetailReqBody {

	/**
	 * City id as text. A null value is dropped from the json.
	 */
	private String cityId;

	/*
	 * 城市ID
	 */
	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
}
