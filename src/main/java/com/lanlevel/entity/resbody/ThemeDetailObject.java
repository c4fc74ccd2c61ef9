/*
 * Holds one theme's details as seven package-private strings: id, name, tag, type, an order key
 * and two counts, each with a plain getter and setter.
 */
package com.lanlevel.entity.resbody;

/**
 * 主體詳情
 **/

public class ThemeDetailObject {
	
	/**
	 * sceneryCount and totalCount are both text and are not related to each other here; callers
	 * parse them before summing or comparing.
	 */
	String sceneryCount;
	String tag;
	String themeId;
	String themeName;  //主题名称
	String themeOrd;
	String totalCount;
	String type;
	
	public String getSceneryCount() {
		return sceneryCount;
	}
	public String getTag() {
		return tag;
	}
	public String getThemeId() {
		return themeId;
	}
	public String getThemeName() {
		return themeName;
	}
	public String getThemeOrd() {
		return themeOrd;
	}
	public String getTotalCount() {
		return totalCount;
	}
	public String getType() {
		return type;
	}
	public void setSceneryCount(String sceneryCount) {
		this.sceneryCount = sceneryCount;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
	public void setThemeId(String themeId) {
		this.themeId = themeId;
	}
	public void setThemeName(String themeName) {
		this.themeName = themeName;
	}
	public void setThemeOrd(String themeOrd) {
		this.themeOrd = themeOrd;
	}
	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	

}
