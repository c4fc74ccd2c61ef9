/*
 * Holds the order number returned for a submitted order; null until set.
 */
package com.lanlevel.entity.ResBody;

public class SubmitOrderResBody {

	private String orderSerialId;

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
