package com.lanlevel.entity.reqbody;

/**
 * Request body for a member's favourite sceneries.
 */
public class GetMembershipSceneryFavariteReqBody {

	private String memberId;
	/**
	 * Digit text from the list below, e.g. "1" for tickets. When unset, it is not sent.
	 */
	private String productType;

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
}
