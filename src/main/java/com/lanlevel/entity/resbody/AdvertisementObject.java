/*
 * Describes one advertisement entry: an image name and URL, a noticeUrlType value and a redirect
 * URL. The fields are package-private, so code in the same package can read or write them without
 * the accessors.
 */
package com.lanlevel.entity.resbody;

public class AdvertisementObject {
	
	String imageName;
	String imageUrl;
	String noticeUrlType;
	String redirectUrl;
	public String getImageName() {
		return imageName;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public String getNoticeUrlType() {
		return noticeUrlType;
	}
	public String getRedirectUrl() {
		return redirectUrl;
	}
	public void setImageName(String imageName) {
		this.imageName = imageName;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setNoticeUrlType(String noticeUrlType) {
		this.noticeUrlType = noticeUrlType;
	}
	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}
	

}
