package com.lanlevel.entity.reqbody;

/**
 * Request body to cancel an order: a member's order by memberId, anyone else's by bookMobile.
 */
public class CancelOrderReqBody {

	private String memberId;
	private String bookMobile;
	private String refId;
	private String cancelType;
	private String orderId;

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

	public String getRefId() {
		return refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	/*
	 * 取消类型
	 */
	public String getCancelType() {
		return cancelType;
	}

	public void setCancelType(String cancelType) {
		this.cancelType = cancelType;
	}

	/*
	 * 订单ID
	 */
	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
