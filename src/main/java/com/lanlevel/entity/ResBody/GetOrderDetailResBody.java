/*
 * Holds seven order fields as plain strings that the setters store and the getters return, with no
 * checks or conversion, so null or malformed text passes through unchanged. This class does not
 * implement Serializable and has far fewer fields than the class of the same name in the lowercase
 * resbody package, so the import decides which of the two a caller gets.
 */
package com.lanlevel.entity.ResBody;

/**
 * Response body with an order's current state.
 */
public class GetOrderDetailResBody {

	private String orderSerialId;
	private String orderStatus;
	private String travelDate;
	/**
	 * The ticket count is kept as text, so a value such as "2" must be parsed before any
	 * arithmetic is done with it.
	 */
	private String ticketNum;
	private String travelName;
	private String travelMobile;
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
	 * 订单状态
	 */
	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	/*
	 * 游玩日期
	 */
	public String getTravelDate() {
		return travelDate;
	}

	public void setTravelDate(String travelDate) {
		this.travelDate = travelDate;
	}

	/*
	 * 购买数量
	 */
	public String getTicketNum() {
		return ticketNum;
	}

	public void setTicketNum(String ticketNum) {
		this.ticketNum = ticketNum;
	}

	/*
	 * 取票人
	 */
	public String getTravelName() {
		return travelName;
	}

	public void setTravelName(String travelName) {
		this.travelName = travelName;
	}

	/*
	 * 取票人手机
	 */
	public String getTravelMobile() {
		return travelMobile;
	}

	public void setTravelMobile(String travelMobile) {
		this.travelMobile = travelMobile;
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
}
