/*
 * Holds a list of scenery themes together with a total count kept as text. Nothing ties that count
 * to the list's own size.
 */
package com.lanlevel.entity.resbody;

import java.util.ArrayList;

public class GetThemeListResBody {
	ArrayList<ThemeDetailObject> sceneryThemeList;
	/**
	 * totalCount is stored as a String, so it can be null or non-numeric; callers must parse it
	 * before doing arithmetic.
	 */
	String totalCount;

	public ArrayList<ThemeDetailObject> getSceneryThemeList() {
		return sceneryThemeList;
	}

	public String getTotalCount() {
		return totalCount;
	}

	public void setSceneryThemeList(
			ArrayList<ThemeDetailObject> sceneryThemeList) {
		this.sceneryThemeList = sceneryThemeList;
	}

	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

}
