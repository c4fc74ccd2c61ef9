/*
 * Pairs a theme id with its display name through plain getters and setters. Both stay null until
 * set.
 */
package com.lanlevel.entity.Scenery;

/**
 * A scenery theme of a city.
 */
public class CitySceneryThemeListObject {

	private String themeId;
	private String themeName;

	public String getThemeId() {
		return themeId;
	}

	public void setThemeId(String themeId) {
		this.themeId = themeId;
	}

	public String getThemeName() {
		return themeName;
	}

	public void setThemeName(String themeName) {
		this.themeName = themeName;
	}
}
