/*
 * Wraps an ArrayList of ImageObject, null until set; the getter and setter share the same list
 * object.
 */
package com.lanlevel.entity.ResBody;

import com.lanlevel.entity.Scenery.ImageObject;

import java.util.ArrayList;

public class GetSceneryImageResBody {

	//ImageObject
	private ArrayList<ImageObject> imageList;

	public ArrayList<ImageObject> getImageList() {
		return imageList;
	}

	public void setImageList(ArrayList<ImageObject> imageList) {
		this.imageList = imageList;
	}
}
