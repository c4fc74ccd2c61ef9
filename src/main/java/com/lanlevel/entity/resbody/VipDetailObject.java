/*
 * Bean for one member-day scenery entry. Identifiers, text and the date stay strings, while both
 * prices are int, so they hold whole numbers only and read 0 when never set.
 */
package com.lanlevel.entity.resbody;

/**
 * One member-day scenery. The prices are whole yuan.
 */
public class VipDetailObject {

	private String sceneryId;
	private String sceneryName;
	private String sceneryAdress;
	/**
	 * Paired with sceneryNowMuch as int values: an original 120 and a member-day 80 differ by
	 * exactly 40 yuan, with no rounding involved.
	 */
	private int sceneryOriginalMuch;
	private int sceneryNowMuch;
	/**
	 * Kept as the text received; nothing here parses or checks it as a date.
	 */
	private String sceneryDate;
	private String vipImageUrl;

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

	public String getSceneryAdress() {
		return sceneryAdress;
	}

	public void setSceneryAdress(String sceneryAdress) {
		this.sceneryAdress = sceneryAdress;
	}

	/*
	 * 原价
	 */
	public int getSceneryOriginalMuch() {
		return sceneryOriginalMuch;
	}

	public void setSceneryOriginalMuch(int sceneryOriginalMuch) {
		this.sceneryOriginalMuch = sceneryOriginalMuch;
	}

	/*
	 * 会员日价
	 */
	public int getSceneryNowMuch() {
		return sceneryNowMuch;
	}

	public void setSceneryNowMuch(int sceneryNowMuch) {
		this.sceneryNowMuch = sceneryNowMuch;
	}

	public String getSceneryDate() {
		return sceneryDate;
	}

	public void setSceneryDate(String sceneryDate) {
		this.sceneryDate = sceneryDate;
	}

	public String getVipImageUrl() {
		return vipImageUrl;
	}

	public void setVipImageUrl(String vipImageUrl) {
		this.vipImageUrl = vipImageUrl;
	}
}
