/*
 * Carries one list of KeyWordListObject entries, and the setter stores the caller's list reference
 * rather than a copy, so later changes to that list show through.
 */
package com.lanlevel.entity.resbody;

import java.util.ArrayList;

/**
 * 景区热门关键字，响应结构体
 */
public class GetKeyWordResBody {
	
	ArrayList<KeyWordListObject> sceneryKeywordList;

	public ArrayList<KeyWordListObject> getSceneryKeywordList() {
		return sceneryKeywordList;
	}

	public void setSceneryKeywordList(ArrayList<KeyWordListObject> sceneryKeywordList) {
		this.sceneryKeywordList = sceneryKeywordList;
	}

	
}
