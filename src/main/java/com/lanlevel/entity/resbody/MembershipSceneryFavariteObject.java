/*
 * Carries one favourite scenic spot's display data as nine string fields, each with a plain getter
 * and setter that store and return the value unchanged.
 */
package com.lanlevel.entity.resbody;

/** 
* 收藏的景点对象
**/

public class MembershipSceneryFavariteObject {
	
	String address;
	/**
	 * The count is kept as text, so callers must parse it and handle null or non-numeric input
	 * themselves.
	 */
	String commentCount;
	/**
	 * Stored as text like tcPrice below; the class neither parses nor compares the two prices, so
	 * any check between them falls to callers.
	 */
	String facePrice;
	String grade;        //评分
	String imgPath;
	String sceneryId;
	String sceneryName;  //景点名称
	String summary;       //介绍
	String tcPrice;      //售价
	public String getAddress() {
		return address;
	}
	public String getCommentCount() {
		return commentCount;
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
	public void setAddress(String address) {
		this.address = address;
	}
	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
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
}
