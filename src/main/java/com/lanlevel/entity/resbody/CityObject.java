/*
 * Describes one city entry: its id and name, the province it belongs to, PY and PYS text for both
 * city and province, and a count. Every field is a package-private String, so no value is parsed
 * or checked here.
 */
package com.lanlevel.entity.resbody;

public class CityObject {
	
	String cityId;
	String cityName;
	String cityPY;
	String cityPYS;
	/**
	 * count is a String; sorting on it as text puts "10" before "9", so parse it before any
	 * numeric comparison.
	 */
	String count;
	String proId;
	String proName;
	String proPY;
	String proPYS;
	public String getCityId() {
		return cityId;
	}
	public String getCityName() {
		return cityName;
	}
	public String getCityPY() {
		return cityPY;
	}
	public String getCityPYS() {
		return cityPYS;
	}
	public String getCount() {
		return count;
	}
	public String getProId() {
		return proId;
	}
	public String getProName() {
		return proName;
	}
	public String getProPY() {
		return proPY;
	}
	public String getProPYS() {
		return proPYS;
	}
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setCityPY(String cityPY) {
		this.cityPY = cityPY;
	}
	public void setCityPYS(String cityPYS) {
		this.cityPYS = cityPYS;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public void setProId(String proId) {
		this.proId = proId;
	}
	public void setProName(String proName) {
		this.proName = proName;
	}
	public void setProPY(String proPY) {
		this.proPY = proPY;
	}
	public void setProPYS(String proPYS) {
		this.proPYS = proPYS;
	}
}
