/*
 * Holds the order number and booking mobile used to look up an order.
 */
package com.lanlevel.entity.ReqBody;

public class GetOrderDetailReqBody {

	private String orderSerialId;
	private String bookMobile;

	/*
	 * 订单号
	 */
	public String getOrderSerialId() {
		return orderSerialId;
	}

	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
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
	
	{
		// The initializer presets both fields, so a request sent without setter calls carries
		// these values instead of null.
		orderSerialId = "T12033002010";
		bookMobile = "13800000000";
	}
}
