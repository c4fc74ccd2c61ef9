/*
 * Wraps a list of RecommandSceneryByCityObject items; the getter hands back the stored list
 * itself, or null.
 */
package com.lanlevel.entity.ResBody;

import com.lanlevel.entity.Scenery.RecommandSceneryByCityObject;

import java.util.ArrayList;

public class GetRecommandSceneryResBody {

	private ArrayList<RecommandSceneryByCityObject> sceneryList;

	/*
	 * 10---RecommandSceneryByCityObject对象
	 */
	public ArrayList<RecommandSceneryByCityObject> getSceneryList() {
		return sceneryList;
	}

	public void setSceneryList(ArrayList<RecommandSceneryByCityObject> sceneryList) {
		this.sceneryList = sceneryList;
	}
}
