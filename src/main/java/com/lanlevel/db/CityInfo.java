/*
 * Stays fixed after construction: the constructor sets all five fields, and only getters follow.
 */
package com.lanlevel.db;

/**
 * 城市: one row of the city database.
 */
public class CityInfo {

	private String id;
	private String name;
	private String provinceId;
	private String provinceName;
	/** 城市名的拼音, lower case without spaces ("beijing") */
	private String pinyin;

	/**
	 * The argument order follows the city table's column order, which CityDatabase relies on when
	 * it reads a row.
	 */
	public CityInfo(String id, String name, String provinceId, String provinceName, String pinyin) {
		this.id = id;
		this.name = name;
		this.provinceId = provinceId;
		this.provinceName = provinceName;
		this.pinyin = pinyin;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getProvinceId() {
		return provinceId;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public String getPinyin() {
		return pinyin;
	}
}
