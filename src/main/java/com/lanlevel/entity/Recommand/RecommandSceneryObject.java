/*
 * Plain holder for one recommended scenic spot. It has six String fields, each with a getter and
 * setter, and no validation or defaults, so every field is null until it is set.
 */
package com.lanlevel.entity.Recommand;

public class RecommandSceneryObject {

	private String 				sceneryId;		//景区ID
	private String 				sceneryName;	//景区名称
	private String 				address;		//景区地址
	/**
	 * Both prices are kept as String, not numbers, so any arithmetic or comparison needs parsing
	 * by the caller first.
	 */
	private String 				facePrice;		//门市价(折算费用)
	private String 				tcPrice;		//优惠价（优惠费用）		
	/**
	 * The image path is stored exactly as given.
	 */
	private String 				smallImgPath;	//小图地址
	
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
	
	
}
