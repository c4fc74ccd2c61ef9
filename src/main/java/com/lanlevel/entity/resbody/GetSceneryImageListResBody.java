/*
 * Pairs a page of scenery images with paging data. The list is kept as the caller's ArrayList
 * reference, so changes made through the getter's result change this object.
 */
package com.lanlevel.entity.resbody;

import java.io.Serializable;
import java.util.ArrayList;

public class GetSceneryImageListResBody implements Serializable {

	private PageInfo pageInfo;
	private ArrayList<SceneryImageObject> sceneryImageList;

	public PageInfo getPageInfo() {
		return pageInfo;
	}

	public ArrayList<SceneryImageObject> getSceneryImageList() {
		return sceneryImageList;
	}

	/**
	 * For Java serialization to succeed, a non-null pageInfo must itself be Serializable.
	 */
	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}

	public void setSceneryImageList(
			ArrayList<SceneryImageObject> sceneryImageList) {
		this.sceneryImageList = sceneryImageList;
	}

}
