/*
 * Wraps a list of recommended scenic spots. The getter returns the very list passed to the setter,
 * or null if none was set.
 */
package com.lanlevel.entity.ResBody;

import com.lanlevel.entity.Recommand.RecommandSceneryObject;

import java.util.ArrayList;

public class GetCancelRecommandSceneryResBody {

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
