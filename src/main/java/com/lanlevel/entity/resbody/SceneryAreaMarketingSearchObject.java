/*
 * Pairs a scenic spot's id with its name as private strings. The accessors store and return them
 * unchanged, so null passes through.
 */
package com.lanlevel.entity.resbody;

import java.io.Serializable;

/** 
* 营销场景详情
**/

public class SceneryAreaMarketingSearchObject implements Serializable{
	
	private  String  sceneryId;
	private  String  sceneryName;
	
	
	public String getSceneryId() {
		return sceneryId;
	}
	public String getSceneryName() {
		return sceneryName;
	}
	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}
	public void setSceneryName(String sceneryName) {
		this.sceneryName = sceneryName;
	}
	
	

}
