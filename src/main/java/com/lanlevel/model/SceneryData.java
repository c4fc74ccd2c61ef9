package com.lanlevel.model;

import com.lanlevel.entity.resbody.BuyNotice;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 景点页面之间传递的数据 (extras "sceneryData", "sceneryListBundle", "back"): what the scenery list is
 * opened for, its filters, and the booking notices of a scenery.
 * Several screens name one value differently; each such value is one field with all those names:
 * searchType (listType, entryType), priceBegin (priceMin), priceEnd (priceMax), payType (payMode),
 * gradeId (jiBie), buyNotices (notices).
 */
public class SceneryData implements Serializable {

	/**
	 * Passed as an extra, so every field is serialized. BuyNotice must therefore be Serializable
	 * too.
	 */
	private String cityId;
	private String cityName;
	private String themeId;
	private String sceneryId;
	private String sceneryName;
	/**
	 * 1 a city's sceneries, 2 a theme's, 3 a keyword search, 4 those of the located city.
	 */
	private int searchType;
	/**
	 * Price band in yuan: (0, 0) no limit, (100, 0) 100 and more.
	 */
	private int priceBegin;
	/**
	 * 0 means no upper limit, e.g. (100, 0) is 100 and more.
	 */
	private int priceEnd;
	/**
	 * 0 any, 1 online payment, 2 payment at the scenery.
	 */
	private int payType;
	/**
	 * 0 any, else the number of A's of the scenery's grade (3, 4, 5).
	 */
	private int gradeId;
	/**
	 * null until setBuyNotices is called.
	 */
	private ArrayList<BuyNotice> buyNotices;

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getThemeId() {
		return themeId;
	}

	public void setThemeId(String themeId) {
		this.themeId = themeId;
	}

	public String getSceneryId() {
		return sceneryId;
	}

	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}

	public String getSceneryName() {
		return sceneryName;
	}

	public void setSceneryName(String sceneryName) {
		this.sceneryName = sceneryName;
	}

	/**
	 * Returns the one field that setSearchType and setListType both write.
	 */
	public int getEntryType() {
		return searchType;
	}

	public void setSearchType(int searchType) {
		this.searchType = searchType;
	}

	/**
	 * Same field as setSearchType; the last call wins.
	 */
	public void setListType(int listType) {
		this.searchType = listType;
	}

	public int getPriceBegin() {
		return priceBegin;
	}

	public int getPriceMin() {
		return priceBegin;
	}

	/**
	 * Same field as getPriceBegin reads.
	 */
	public void setPriceMin(int priceMin) {
		this.priceBegin = priceMin;
	}

	public int getPriceEnd() {
		return priceEnd;
	}

	public int getPriceMax() {
		return priceEnd;
	}

	public void setPriceMax(int priceMax) {
		this.priceEnd = priceMax;
	}

	public int getPayType() {
		return payType;
	}

	public int getPayMode() {
		return payType;
	}

	public void setPayMode(int payMode) {
		// Same field as getPayType reads.
		this.payType = payMode;
	}

	public int getGradeId() {
		return gradeId;
	}

	public int getJiBie() {
		return gradeId;
	}

	public void setJiBie(int jiBie) {
		// Same field as getGradeId reads.
		this.gradeId = jiBie;
	}

	public ArrayList<BuyNotice> getBuyNotices() {
		return buyNotices;
	}

	public ArrayList<BuyNotice> getNotices() {
		return buyNotices;
	}

	public void setBuyNotices(ArrayList<BuyNotice> buyNotices) {
		this.buyNotices = buyNotices;
	}
}
