package com.lanlevel.entity.Scenery;

import java.util.ArrayList;

/**
 * One page of sceneries near a position; page and totalPage are numbers sent as strings.
 */
public class SceneryListBylonlatObject {

	private String page;
	/**
	 * Parse both to compare; once page reaches totalPage, no pages remain.
	 */
	private String totalPage;
	/**
	 * Null on an empty page.
	 */
	private ArrayList<SceneryBylonlatObject> scenery;

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public String getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(String totalPage) {
		this.totalPage = totalPage;
	}

	public ArrayList<SceneryBylonlatObject> getScenery() {
		return scenery;
	}

	public void setScenery(ArrayList<SceneryBylonlatObject> scenery) {
		this.scenery = scenery;
	}
}
