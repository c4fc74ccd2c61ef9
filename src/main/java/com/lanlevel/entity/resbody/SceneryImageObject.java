/*
 * Describes one scenic-spot image as private strings behind plain getters and setters: full and
 * small URLs, name, description, uploader, check flag, view count and owning spot id.
 */
package com.lanlevel.entity.resbody;

import java.io.Serializable;

/**
 * 景点图片对象
 **/

public class SceneryImageObject implements Serializable {
	private String imageUrl;
	private String imgDesc;
	private String imgName;
	private String imgUser;
	/**
	 * The check flag is held as a string that this class does not interpret, so its accepted
	 * values are set by whoever fills it.
	 */
	private String isCheck;
	private String sceneryId;
	private String smallImageUrl;
	/**
	 * A count stored as text, for example "1200"; parse it before comparing, because as strings
	 * "900" sorts after "1200".
	 */
	private String viewCount;

	public String getImageUrl() {
		return imageUrl;
	}

	public String getImgDesc() {
		return imgDesc;
	}

	public String getImgName() {
		return imgName;
	}

	public String getImgUser() {
		return imgUser;
	}

	public String getIsCheck() {
		return isCheck;
	}

	public String getSceneryId() {
		return sceneryId;
	}

	public String getSmallImageUrl() {
		return smallImageUrl;
	}

	public String getViewCount() {
		return viewCount;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setImgDesc(String imgDesc) {
		this.imgDesc = imgDesc;
	}

	public void setImgName(String imgName) {
		this.imgName = imgName;
	}

	public void setImgUser(String imgUser) {
		this.imgUser = imgUser;
	}

	public void setIsCheck(String isCheck) {
		this.isCheck = isCheck;
	}

	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}

	public void setSmallImageUrl(String smallImageUrl) {
		this.smallImageUrl = smallImageUrl;
	}

	public void setViewCount(String viewCount) {
		this.viewCount = viewCount;
	}

}
