/*
 * Wraps one SceneryListBylonlatObject, null until the setter runs; the getter returns that same
 * object.
 */
package com.lanlevel.entity.ResBody;

import com.lanlevel.entity.Scenery.SceneryListBylonlatObject;

public class GetSceneryListBylonlatResBody {

	//*景点列表(地图)返回对象
	private SceneryListBylonlatObject sceneryList;

	public SceneryListBylonlatObject getSceneryList() {
		return sceneryList;
	}

	public void setSceneryList(SceneryListBylonlatObject sceneryList) {
		this.sceneryList = sceneryList;
	}
}
