/*
 * Wraps an ArrayList of CitySceneryThemeListObject entries. It has no default, so the getter
 * returns null until the setter stores a list.
 */
package com.lanlevel.entity.ResBody;

import com.lanlevel.entity.Scenery.CitySceneryThemeListObject;

import java.util.ArrayList;

public class GetSceneryThemeByCityIdResBody {

	private ArrayList<CitySceneryThemeListObject> citySceneryThemeList;

	public ArrayList<CitySceneryThemeListObject> getCitySceneryThemeList() {
		return citySceneryThemeList;
	}

	public void setCitySceneryThemeList(ArrayList<CitySceneryThemeListObject> citySceneryThemeList) {
		this.citySceneryThemeList = citySceneryThemeList;
	}
}
