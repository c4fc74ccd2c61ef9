package com.lanlevel.entity.reqbody;

/**
 * Request body for the scenery themes of a city.
 */
public class GetThemeReqBody {

	/**
	 * The city is sent by id, not by name. When unset, it is not sent.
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
