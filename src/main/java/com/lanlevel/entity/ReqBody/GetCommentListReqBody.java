package com.lanlevel.entity.ReqBody;

/**
 * Request body for one page of a scenery's comments.
 */
public class GetCommentListReqBody {

	private String sceneryId;
	/**
	 * Sent as a string, like every field of this request.
	 */
	private String page;

	/*
	 * 景区ID
	 */
	public String getSceneryId() {
		return sceneryId;
	}

	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}

	/*
	 * 页码
	 */
	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}
}
