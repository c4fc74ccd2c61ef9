/*
 * Holds a city ID and a theme code for a recommendation request.
 */
package com.lanlevel.entity.ReqBody;

public class GetSuccessRecommandSceneryReqBody {

	private String cityId;
	private String theme;

	{
		// Both fields start with these preset strings on every new instance.
		cityId = "226";
		theme = "1";
	}
	
	
	public String getTheme() {
		return theme;
	}

	public void setTheme(String theme) {
		this.theme = theme;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	public String getCityId() {
		return cityId;
	}
}
