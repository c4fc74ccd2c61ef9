/*
 * Carries a scenery's full details as Serializable strings, so an instance can go into an intent
 * and be read back as a copy on another screen. Every field has a plain getter and setter with no
 * checks. A value missing from the response stays null, and callers must handle that before they
 * parse prices, score or counts.
 */
package com.lanlevel.entity.Scenery;

import java.io.Serializable;

/**
 * 景点详细信息, passed on to the ticket and order screens (extra "SceneryDetailObject").
 * Prices and score are decimal strings; buyNotice is plain text.
 */
public class SceneryDetailObject implements Serializable {

	/**
	 * With no version id declared, serialization uses the default id computed from the class, so
	 * adding or removing fields changes that id.
	 */
	private String sceneryId;
	private String sceneryName;
	private String cityId;
	private String tcPrice;
	private String facePrice;
	/**
	 * commentAmount and monthlyOrderAmount are counts kept as strings, so parse them before adding
	 * or comparing.
	 */
	private String commentAmount;
	private String score;
	private String monthlyOrderAmount;
	private String brief;
	private String buyNotice;
	private String address;
	private String traffic;
	private String imgPath;
	/**
	 * Only the baidu pair is kept here; unlike SceneryBylonlatObject, there is no plain lat/lon
	 * pair.
	 */
	private String baiduLat;
	private String baiduLon;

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

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getTcPrice() {
		return tcPrice;
	}

	public void setTcPrice(String tcPrice) {
		this.tcPrice = tcPrice;
	}

	public String getFacePrice() {
		return facePrice;
	}

	public void setFacePrice(String facePrice) {
		this.facePrice = facePrice;
	}

	public String getCommentAmount() {
		return commentAmount;
	}

	public void setCommentAmount(String commentAmount) {
		this.commentAmount = commentAmount;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getMonthlyOrderAmount() {
		return monthlyOrderAmount;
	}

	public void setMonthlyOrderAmount(String monthlyOrderAmount) {
		this.monthlyOrderAmount = monthlyOrderAmount;
	}

	public String getBrief() {
		return brief;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public String getBuyNotice() {
		return buyNotice;
	}

	public void setBuyNotice(String buyNotice) {
		this.buyNotice = buyNotice;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTraffic() {
		return traffic;
	}

	public void setTraffic(String traffic) {
		this.traffic = traffic;
	}

	public String getImgPath() {
		return imgPath;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public String getBaiduLat() {
		return baiduLat;
	}

	public void setBaiduLat(String baiduLat) {
		this.baiduLat = baiduLat;
	}

	public String getBaiduLon() {
		return baiduLon;
	}

	public void setBaiduLon(String baiduLon) {
		this.baiduLon = baiduLon;
	}
}
