/*
 * Returns a non-member's submitted order as two private strings, the order id and the serial id,
 * each set and read through plain accessors.
 */
package com.lanlevel.entity.resbody;

/**
 * 非会员提交订单返回对象
 **/

public class SceneryNoMemberSubmitOrderResBody {
	
	private String orderId;
	private String serialId;
	public String getOrderId() {
		return orderId;
	}
	public String getSerialId() {
		return serialId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setSerialId(String serialId) {
		this.serialId = serialId;
	}
	

}
