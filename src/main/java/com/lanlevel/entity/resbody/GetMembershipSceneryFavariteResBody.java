/*
 * Wraps a List of MembershipSceneryFavariteObject entries, and the setter keeps the caller's List
 * reference, so the getter returns that same implementation.
 */
package com.lanlevel.entity.resbody;

import java.util.List;

/**
 * 景区卡--景区收藏，响应结构体
 */
public class GetMembershipSceneryFavariteResBody {
	
	List<MembershipSceneryFavariteObject> sceneryFavariteList;

	public List<MembershipSceneryFavariteObject> getSceneryFavariteList() {
		return sceneryFavariteList;
	}

	public void setSceneryFavariteList(
			List<MembershipSceneryFavariteObject> sceneryFavariteList) {
		this.sceneryFavariteList = sceneryFavariteList;
	}
	
}
