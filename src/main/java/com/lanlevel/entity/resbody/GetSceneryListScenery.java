/*
 * Flat record for one scenery entry in a list result, with getters and setters as its only
 * behaviour. All 23 fields are Strings, including prices, counts, coordinates and the is-prefixed
 * values, so callers parse or compare the text themselves. Any field is null until its setter
 * runs.
 */
package com.lanlevel.entity.resbody;

import java.io.Serializable;

public class GetSceneryListScenery implements Serializable {

	/**
	 * A fixed version id keeps serialized instances readable across compatible changes to the
	 * fields.
	 */
	private static final long serialVersionUID = 1L;
	private String address;
	private String advTime;
	private String advDay;
	/**
	 * bookNum and commentCount hold counts as text. An unset one is null rather than 0, so parsing
	 * must handle both null and non-numeric input.
	 */
	private String bookNum;
	private String canBookNow;
	private String cityName;
	private String commentCount;
	private String countyName;
	/**
	 * facePrice and tcPrice are strings, so comparing them directly is lexical:
	 * "100".compareTo("99") is negative, which puts 100 first. Parse both before comparing or
	 * subtracting.
	 */
	private String facePrice;
	private String grade;
	private String imgPath;
	/**
	 * isBook, isMemberDay, isTuan and isWap are strings, not booleans. Their values are not
	 * checked here, so tests must compare text and allow for null.
	 */
	private String isBook;
	private String isMemberDay;
	private String isTuan;
	private String isWap;
	/**
	 * The coordinates are text. Double.parseDouble turns them into numbers but throws
	 * NullPointerException on null and NumberFormatException on other non-numeric text.
	 */
	private String latitude;
	private String longitude;
	private String proName;
	private String sceneryId;
	private String sceneryName;
	private String tcPrice;
	private String summary;
	private String ticketPriceInfo;

	
	/**
	 * Getters return fields unchanged, with no trimming, defaulting or validation, so empty or
	 * null values reach callers exactly as they were set.
	 */
	public String getAddress() {
		return address;
	}

	public String getAdvDay() {
		return advDay;
	}

	public String getAdvTime() {
		return advTime;
	}

	public String getBookNum() {
		return bookNum;
	}

	public String getCanBookNow() {
		return canBookNow;
	}

	public String getCityName() {
		return cityName;
	}

	public String getCommentCount() {
		return commentCount;
	}

	public String getCountyName() {
		return countyName;
	}

	public String getFacePrice() {
		return facePrice;
	}

	public String getGrade() {
		return grade;
	}

	public String getImgPath() {
		return imgPath;
	}

	public String getIsBook() {
		return isBook;
	}

	public String getIsMemberDay() {
		return isMemberDay;
	}

	public String getIsTuan() {
		return isTuan;
	}

	public String getIsWap() {
		return isWap;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getProName() {
		return proName;
	}

	public String getSceneryId() {
		return sceneryId;
	}

	public String getSceneryName() {
		return sceneryName;
	}

	public String getSummary() {
		return summary;
	}

	public String getTcPrice() {
		return tcPrice;
	}

	public String getTicketPriceInfo() {
		return ticketPriceInfo;
	}

	/**
	 * Setters accept any value, including null, and silently replace the previous one.
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	public void setAdvDay(String advDay) {
		this.advDay = advDay;
	}

	public void setAdvTime(String advTime) {
		this.advTime = advTime;
	}

	public void setBookNum(String bookNum) {
		this.bookNum = bookNum;
	}

	public void setCanBookNow(String canBookNow) {
		this.canBookNow = canBookNow;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
	}

	public void setCountyName(String countyName) {
		this.countyName = countyName;
	}

	public void setFacePrice(String facePrice) {
		this.facePrice = facePrice;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public void setIsBook(String isBook) {
		this.isBook = isBook;
	}

	public void setIsMemberDay(String isMemberDay) {
		this.isMemberDay = isMemberDay;
	}

	public void setIsTuan(String isTuan) {
		this.isTuan = isTuan;
	}

	public void setIsWap(String isWap) {
		this.isWap = isWap;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setProName(String proName) {
		this.proName = proName;
	}

	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}

	public void setSceneryName(String sceneryName) {
		this.sceneryName = sceneryName;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setTcPrice(String tcPrice) {
		this.tcPrice = tcPrice;
	}

	public void setTicketPriceInfo(String ticketPriceInfo) {
		this.ticketPriceInfo = ticketPriceInfo;
	}

}
