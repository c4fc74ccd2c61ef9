package com.lanlevel.entity.Scenery;

import java.io.Serializable;

/**
 * 景点列表项: the summary of one scenery handed to the detail screen (extra "SceneryObject") and
 * kept for offline reading. Every field is a String, as the SQLite helper reads each column back as text.
 */
public class SceneryObject implements Serializable {

	/**
	 * All fields are Strings so they round-trip unchanged through the offline store's text columns
	 * and the Intent extra. A new field should be a String too.
	 */
	private String sceneryId;
	private String sceneryName;
	private String address;
	/**
	 * Prices are decimal strings; parse them before arithmetic or comparison.
	 */
	private String facePrice;
	private String tcPrice;
	private String smallImgPath;
	private String addOffTime;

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

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getFacePrice() {
		return facePrice;
	}

	public void setFacePrice(String facePrice) {
		this.facePrice = facePrice;
	}

	public String getTcPrice() {
		return tcPrice;
	}

	public void setTcPrice(String tcPrice) {
		this.tcPrice = tcPrice;
	}

	public String getSmallImgPath() {
		return smallImgPath;
	}

	public void setSmallImgPath(String smallImgPath) {
		this.smallImgPath = smallImgPath;
	}

	/*
	 * 离线保存的时间
	 */
	public String getAddOffTime() {
		return addOffTime;
	}

	public void setAddOffTime(String addOffTime) {
		this.addOffTime = addOffTime;
	}
}
