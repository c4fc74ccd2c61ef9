package com.lanlevel.entity.reqbody;

/**
 * Request body to delete one of a member's favourites.
 */
public class DeleteMembershipFavariteReqBody {

	private String memberId;
	/**
	 * Sent as digit text from the list below, e.g. "3" for a scenery, not as a number.
	 */
	private String productType;
	private String sceneryId;

	/*
	 * 会员ID
	 */
	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	/*
	 * 1门票、2酒店、3景点、4线路 产品类型
	 */
	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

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
