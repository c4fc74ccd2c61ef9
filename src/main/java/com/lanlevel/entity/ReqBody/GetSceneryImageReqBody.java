/*
 * Holds one scenery ID string for an image request.
 */
package com.lanlevel.entity.ReqBody;

public class GetSceneryImageReqBody {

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
		// Preset at construction; the setter replaces it.
		this.sceneryId = "4709";
	}
}
