/*
 * Holds one scenery ID string.
 */
package com.lanlevel.entity.ReqBody;

public class GetSceneryDetailReqBody {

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
	
	{
		// Preset on every new instance; setSceneryId overwrites it.
		this.sceneryId = "3440";
	}
}
