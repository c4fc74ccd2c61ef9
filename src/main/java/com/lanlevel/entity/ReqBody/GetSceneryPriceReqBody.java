/*
 * Holds one scenery ID with no default, so it stays null until setSceneryId runs.
 */
package com.lanlevel.entity.ReqBody;

public class GetSceneryPriceReqBody {

	private String sceneryId;

	/*
	 * 景区ID
	 */
	public String getSceneryId() {
		return sceneryId;
	}

	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}
}
