/*
 * Same shape as the cancel-side result: a list of RecommandSceneryObject items, null until set,
 * with the getter returning the very list given to the setter.
 */
package com.lanlevel.entity.ResBody;

import com.lanlevel.entity.Recommand.RecommandSceneryObject;

import java.util.ArrayList;

public class GetSuccessRecommandSceneryResBody {

	private ArrayList<RecommandSceneryObject> sceneryList;

	/*
	 * 10---推荐景区对象列表
	 */
	public void setSceneryList(ArrayList<RecommandSceneryObject> sceneryList) {
		this.sceneryList = sceneryList;
	}

	public ArrayList<RecommandSceneryObject> getSceneryList() {
		return sceneryList;
	}
}
