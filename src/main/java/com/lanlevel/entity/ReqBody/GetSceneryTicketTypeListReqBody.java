/*
 * Holds a single scenery ID, null until set; nothing checks its format.
 */
package com.lanlevel.entity.ReqBody;

public class GetSceneryTicketTypeListReqBody {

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
