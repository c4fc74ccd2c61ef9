/*
 * Holds a scenery's name, address, two int amounts, a date string and an image URL string, with
 * plain accessors for each.
 */
package com.lanlevel.entity.resbody;

public class GetVipDetailResBody {

	/**
	 * The fields are public, so callers can read or write them directly; the accessors add nothing
	 * beyond that.
	 */
	public String sceneryName;
	public String sceneryAdress;
	/**
	 * Unset ints read as 0, so a missing amount cannot be told apart from a real 0. For example,
	 * sceneryOriginalMuch - sceneryNowMuch is 0 when neither was set, the same as two equal
	 * amounts.
	 */
	public int sceneryOriginalMuch;
	public int sceneryNowMuch;
	public String sceneryDate;
	public String vipImageUrl;

	public void setSceneryName(String sceneryName) {
		this.sceneryName = sceneryName;
	}

	public void setSceneryAdress(String sceneryAdress) {
		this.sceneryAdress = sceneryAdress;
	}

	public void setSceneryOriginalMuch(int sceneryOriginalMuch) {
		this.sceneryOriginalMuch = sceneryOriginalMuch;
	}

	public void setSceneryNowMuch(int sceneryNowMuch) {
		this.sceneryNowMuch = sceneryNowMuch;
	}

	public void setSceneryDate(String sceneryDate) {
		this.sceneryDate = sceneryDate;
	}

	public void setVipImageUrl(String vipImageUrl) {
		this.vipImageUrl = vipImageUrl;
	}

	public String getSceneryName() {
		return sceneryName;
	}

	public String getSceneryAdress() {
		return sceneryAdress;
	}

	public int getSceneryOriginalMuch() {
		return sceneryOriginalMuch;
	}

	public int getSceneryNowMuch() {
		return sceneryNowMuch;
	}

	public String getSceneryDate() {
		return sceneryDate;
	}

	public String getVipImageUrl() {
		return vipImageUrl;
	}
}
