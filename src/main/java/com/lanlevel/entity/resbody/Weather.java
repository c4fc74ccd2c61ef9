package com.lanlevel.entity.resbody;

import java.io.Serializable;

/**
 * One day's weather of a city; the list is passed to the weather screen (extra "weather").
 */
public class Weather implements Serializable {

	/**
	 * Serializable so the list of days can go into the Intent. Each field is text as the reply
	 * gives it, temp included.
	 */
	private String imgUrl;
	private String temp;
	private String wind;
	private String weather;

	/*
	 * 天气图标
	 */
	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	/*
	 * 温度
	 */
	public String getTemp() {
		return temp;
	}

	public void setTemp(String temp) {
		this.temp = temp;
	}

	/*
	 * 风力
	 */
	public String getWind() {
		return wind;
	}

	public void setWind(String wind) {
		this.wind = wind;
	}

	/*
	 * 天气
	 */
	public String getWeather() {
		return weather;
	}

	public void setWeather(String weather) {
		this.weather = weather;
	}
}
