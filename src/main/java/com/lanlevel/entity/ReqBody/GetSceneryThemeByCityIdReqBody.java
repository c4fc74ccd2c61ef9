package com.lanlevel.entity.ReqBody;

/**
 * Request body for a city's scenery themes; city is the city's name.
 */
public class GetSceneryThemeByCityIdReqBody {

	/**
	 * Despite the class name, this holds the city's name, not its id.
	 */
	private String city;

	/*
	 * 城市名称
	 */
	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}
}
