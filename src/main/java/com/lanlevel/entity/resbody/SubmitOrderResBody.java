package com.lanlevel.entity.resbody;

/**
 * Response body of a member's order: the new order's id and serial number.
 * The older screens use com.lanlevel.entity.ResBody.SubmitOrderResBody instead.
 */
public class SubmitOrderResBody {

	private String orderId;
	private String serialId;

	/*
	 * 订单ID
	 */
	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/*
	 * 订单号
	 */
	public String getSerialId() {
		return serialId;
	}

	public void setSerialId(String serialId) {
		this.serialId = serialId;
	}
}
