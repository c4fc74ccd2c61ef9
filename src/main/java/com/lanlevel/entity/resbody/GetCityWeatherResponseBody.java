/*
 * Wraps the weekWeatherCityList of Weather entries in a serializable response; the setter stores
 * the caller's list reference rather than a copy.
 */
package com.lanlevel.entity.resbody;

import java.io.Serializable;
import java.util.ArrayList;

public class GetCityWeatherResponseBody implements Serializable{
	private ArrayList<Weather> weekWeatherCityList;

	public ArrayList<Weather> getWeekWeatherCityList() {
		return weekWeatherCityList;
	}

	public void setWeekWeatherCityList(ArrayList<Weather> weekWeatherCityList) {
		this.weekWeatherCityList = weekWeatherCityList;
	}

}
