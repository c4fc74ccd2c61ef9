package com.lanlevel.entity.ResBody;

/**
 * Response body for a city lookup. Both names start as empty strings rather than null.
 */
public class GetCityNameByGoogleResBody {

	/**
	 * Getters return an empty string, not null, until a value is set. A setter can still store
	 * null.
	 */
	private String cityName = "";
	private String provinceyName = "";
	/**
	 * @param cityName the cityName to set
	 */
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	/**
	 * @return the cityName
	 */
	public String getCityName() {
		return cityName;
	}
	/**
	 * @param provinceyName the provinceyName to set
	 */
	public void setProvinceyName(String provinceyName) {
		this.provinceyName = provinceyName;
	}
	/**
	 * @return the provinceyName
	 */
	public String getProvinceyName() {
		return provinceyName;
	}
	
}
