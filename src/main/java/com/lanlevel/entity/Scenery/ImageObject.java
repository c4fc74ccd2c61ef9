package com.lanlevel.entity.Scenery;

import java.io.Serializable;

/**
 * One scenery image: the thumbnail's and the full image's address. The list is passed to the image
 * viewer (extra "imgList").
 */
public class ImageObject implements Serializable {

	/**
	 * Serializable so the list can travel in an Intent; any new field must be serializable too.
	 */
	private String smallImagePath;
	private String imagePath;

	public String getSmallImagePath() {
		return smallImagePath;
	}

	public void setSmallImagePath(String smallImagePath) {
		this.smallImagePath = smallImagePath;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
}
