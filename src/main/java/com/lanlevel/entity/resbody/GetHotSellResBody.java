/*
 * Wraps the sceneryList of HotSellObject entries; the getter and setter share one list reference.
 */
package com.lanlevel.entity.resbody;

import java.util.ArrayList;

public class GetHotSellResBody {
	
	private ArrayList<HotSellObject> sceneryList;

	public ArrayList<HotSellObject> getSceneryList() {
		return sceneryList;
	}

	public void setSceneryList(ArrayList<HotSellObject> sceneryList) {
		this.sceneryList = sceneryList;
	}
	

}
