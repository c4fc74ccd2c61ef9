package com.lanlevel.entity.resbody;

/**
 * Comment counts of a scenery: all, middle and bad ones, as whole numbers sent as strings.
 */
public class commentNum {

	/**
	 * Parse before doing arithmetic: as text, "10" and "5" join to "105".
	 */
	private String totalNum;
	private String midNum;
	private String badNum;

	public String getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(String totalNum) {
		this.totalNum = totalNum;
	}

	public String getMidNum() {
		return midNum;
	}

	public void setMidNum(String midNum) {
		this.midNum = midNum;
	}

	public String getBadNum() {
		return badNum;
	}

	public void setBadNum(String badNum) {
		this.badNum = badNum;
	}
}
