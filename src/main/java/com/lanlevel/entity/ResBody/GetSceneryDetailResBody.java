/*
 * Wraps one scenery info object for a detail result; the getter returns null until setSceneryInfo
 * runs.
 */
package com.lanlevel.entity.ResBody;

import com.lanlevel.entity.Scenery.SceneryInfoObject;

public class GetSceneryDetailResBody {

	private SceneryInfoObject sceneryInfo;

	/*
	 * 38---..........SceneryInfo对象
	 */
	public SceneryInfoObject getSceneryInfo() {
		return sceneryInfo;
	}

	public void setSceneryInfo(SceneryInfoObject sceneryInfo) {
		this.sceneryInfo = sceneryInfo;
	}
}
