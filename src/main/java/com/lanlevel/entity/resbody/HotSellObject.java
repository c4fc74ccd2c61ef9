/*
 * Describes one scenery entry with an id, name, image path, three amount strings and two
 * is-prefixed strings, none of which is parsed or checked.
 */
package com.lanlevel.entity.resbody;

public class HotSellObject {
	/**
	 * dpAmount, msAmount and tcAmount hold amounts as text, so compare them numerically only after
	 * parsing; as strings, "80" sorts after "120".
	 */
	private String dpAmount;
	private String imgPath;
	/**
	 * isDiKou and isHyr are strings, not booleans. Test them by comparing text, and allow for null
	 * when they are unset.
	 */
	private String isDiKou;
	private String isHyr;
	private String msAmount;
	private String sceneryId;
	private String sceneryName;
	private String tcAmount;

	public String getDpAmount() {
		return dpAmount;
	}

	public String getImgPath() {
		return imgPath;
	}

	public String getIsDiKou() {
		return isDiKou;
	}

	public String getIsHyr() {
		return isHyr;
	}

	public String getMsAmount() {
		return msAmount;
	}

	public String getSceneryId() {
		return sceneryId;
	}

	public String getSceneryName() {
		return sceneryName;
	}

	public String getTcAmount() {
		return tcAmount;
	}

	/**
	 * Setters store whatever is passed, including null or empty text, and replace the previous
	 * value.
	 */
	public void setDpAmount(String dpAmount) {
		this.dpAmount = dpAmount;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public void setIsDiKou(String isDiKou) {
		this.isDiKou = isDiKou;
	}

	public void setIsHyr(String isHyr) {
		this.isHyr = isHyr;
	}

	public void setMsAmount(String msAmount) {
		this.msAmount = msAmount;
	}

	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}

	public void setSceneryName(String sceneryName) {
		this.sceneryName = sceneryName;
	}

	public void setTcAmount(String tcAmount) {
		this.tcAmount = tcAmount;
	}

}
