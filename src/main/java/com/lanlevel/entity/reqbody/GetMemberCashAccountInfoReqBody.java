package com.lanlevel.entity.reqbody;

/**
 * Request body for a member's cash (bonus) account.
 */
public class GetMemberCashAccountInfoReqBody {

	/**
	 * Unset stays null and is then left out of the json.
	 */
	private String memberId;

	/*
	 * 会员ID
	 */
	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
}
