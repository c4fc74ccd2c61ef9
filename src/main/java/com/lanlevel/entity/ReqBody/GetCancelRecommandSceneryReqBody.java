/*
 * Holds one city value.
 */
package com.lanlevel.entity.ReqBody;

public class GetCancelRecommandSceneryReqBody {

	private String cityId;

	public GetCancelRecommandSceneryReqBody(){
		// Presets the city name Suzhou through the setter, so a fresh request always carries a
		// city.
		setCityId("苏州");
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	public String getCityId() {
		return this.cityId;
	}
}
