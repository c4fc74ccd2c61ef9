/*
 * Holds one keyword lookup result as four string fields. Each getter and setter reads or writes
 * one field with no checks, and the package-private fields can also be set directly.
 */
package com.lanlevel.entity.resbody;

/**
* 查询关键字 
**/

public class KeyWordListObject {
	
	String cityId;
	String sceneryId;
	String sceneryName;  //景点名称
	String themeId;
	public String getCityId() {
		return cityId;
	}
	public String getSceneryId() {
		return sceneryId;
	}
	public String getSceneryName() {
		return sceneryName;
	}
	public String getThemeId() {
		return themeId;
	}
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}
	public void setSceneryName(String sceneryName) {
		this.sceneryName = sceneryName;
	}
	public void setThemeId(String themeId) {
		this.themeId = themeId;
	}

}
