/*
 * Wraps the sceneryCityList of CityObject entries; the getter returns the stored list, or null
 * before the setter runs.
 */
package com.lanlevel.entity.resbody;

import java.util.ArrayList;

public class GetCityNameListResBody {
	
	ArrayList<CityObject> sceneryCityList;

	public ArrayList<CityObject> getSceneryCityList() {
		return sceneryCityList;
	}

	public void setSceneryCityList(ArrayList<CityObject> sceneryCityList) {
		this.sceneryCityList = sceneryCityList;
	}

}
