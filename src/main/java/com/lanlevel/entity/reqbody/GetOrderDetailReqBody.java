package com.lanlevel.entity.reqbody;

/**
 * Request body for an order's details: a member's order by memberId, anyone else's by bookMobile.
 */
public class GetOrderDetailReqBody {

	private String memberId;
	private String bookMobile;
	private String orderSerialId;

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
	 * 预订手机号
	 */
	public String getBookMobile() {
		return bookMobile;
	}

	public void setBookMobile(String bookMobile) {
		this.bookMobile = bookMobile;
	}

	/*
	 * 订单号
	 */
	public String getOrderSerialId() {
		return orderSerialId;
	}

	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}
}
