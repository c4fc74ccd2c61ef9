/*
 * Plain bean for one entry of the city list, pairing a city's name and id with its province's name
 * and id, plus the section letter it is grouped under.
 */
package com.lanlevel.helper;

/**
 * 城市列表的一项: a city with the letter of the section it is listed under.
 */
public class CityModel {

	private String name;
	private String cityId;
	private String provinceName;
	private String provinceId;
	/** 所属字母, "A"-"Z" or "#" */
	private String sortLetters;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	/**
	 * Returned as stored; nothing here derives it from the name, so whoever builds the model must
	 * set it.
	 */
	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
}
