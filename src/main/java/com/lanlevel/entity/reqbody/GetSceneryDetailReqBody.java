package com.lanlevel.entity.reqbody;

/**
 * Request body for one scenery's details.
 */
public class GetSceneryDetailReqBody {

	private String sceneryId;

	/*
	 * 景点ID
	 */
	public String getSceneryId() {
		return sceneryId;
	}

	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}
}
