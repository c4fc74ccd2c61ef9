/*
 * Carries the three values a cancel-order request needs: the order number, the booking mobile and
 * the cancel reason ID. All three are Strings that stay null until their setters run.
 */
package com.lanlevel.entity.ReqBody;

public class CancelOrderReqBody {

	private String orderSerialId;
	private String bookMobile;
	/**
	 * The reason is an ID string, not free text.
	 */
	private String cancelReasonId;

	/*
	 * 订单号
	 */
	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}
	public String getOrderSerialId() {
		return orderSerialId;
	}
	
	/*
	 * 预订手机号
	 */
	public void setBookMobile(String bookMobile) {
		this.bookMobile = bookMobile;
	}
	public String getBookMobile() {
		return bookMobile;
	}
	
	/*
	 * 退票原因ID
	 */
	public void setCancelReasonId(String cancelReasonId) {
		this.cancelReasonId = cancelReasonId;
	}
	public String getCancelReasonId() {
		return cancelReasonId;
	}
}
