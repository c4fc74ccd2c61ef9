/*
 * Collects everything an order submission needs: who books, who travels, which scenery and ticket
 * price, how many tickets and when, plus source platform, IP, ID number and remark. All thirteen
 * fields are Strings with plain getters and setters. None has a default, so each is null until
 * set, and no setter checks format or range.
 */
package com.lanlevel.entity.ReqBody;

public class SubmitOrderReqBody {

	private String bookMobile;
	private String sceneryId;
	private String refId;
	/**
	 * The ticket count is a String, so the caller must format it, and nothing here rejects zero,
	 * negative or non-numeric values.
	 */
	private String ticketNum;
	/**
	 * The travel date is an unparsed String in whatever format the caller sets.
	 */
	private String travelDate;
	private String travelName;
	private String ticketPriceId;
	private String fromPlat;
	/**
	 * Booker and traveller are separate: bookName and bookMobile describe the contact, while
	 * travelName and travelMobile describe the visitor.
	 */
	private String travelMobile;
	private String bookName;
	/**
	 * The IP is stored as given; this class does not look it up.
	 */
	private String orderIp;
	private String papersNum;
	private String remark;

	/*
	 * 预订人手机
	 */
	public String getBookMobile() {
		return bookMobile;
	}

	public void setBookMobile(String bookMobile) {
		this.bookMobile = bookMobile;
	}

	/*
	 * 景区ID
	 */
	public String getSceneryId() {
		return sceneryId;
	}

	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}

	/*
	 * 用户ID
	 */
	public String getRefId() {
		return refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	/*
	 * 门票数量
	 */
	public String getTicketNum() {
		return ticketNum;
	}

	public void setTicketNum(String ticketNum) {
		this.ticketNum = ticketNum;
	}

	/*
	 * 入园日期
	 */
	public String getTravelDate() {
		return travelDate;
	}

	public void setTravelDate(String travelDate) {
		this.travelDate = travelDate;
	}

	/*
	 * 入园人姓名
	 */
	public String getTravelName() {
		return travelName;
	}

	public void setTravelName(String travelName) {
		this.travelName = travelName;
	}

	/*
	 * 票种ID
	 */
	public String getTicketPriceId() {
		return ticketPriceId;
	}

	public void setTicketPriceId(String ticketPriceId) {
		this.ticketPriceId = ticketPriceId;
	}

	/*
	 * 下单来源平台
	 */
	public String getFromPlat() {
		return fromPlat;
	}

	public void setFromPlat(String fromPlat) {		
		this.fromPlat = fromPlat;
	}
	
	/*
	 * 入园人电话
	 */
	public String getTravelMobile() {
		return travelMobile;
	}

	public void setTravelMobile(String travelMobile) {
		this.travelMobile = travelMobile;
	}
	
	/*
	 * 联系人姓名
	 */
	public String getBookName() {
		return bookName;
	}

	public void setBookName(String bookName) {
		this.bookName = bookName;
	}
	
	/*
	 * 外网IP地址
	 */
	public String getOrderIp() {
		return orderIp;
	}

	public void setOrderIp(String orderIp) {
		this.orderIp = orderIp;
	}
	
	/*
	 * 备注
	 */
	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	/*
	 * 入园人证件号
	 */
	public String getPapersNum() {
		return papersNum;
	}

	public void setPapersNum(String papersNum) {
		this.papersNum = papersNum;
	}
}
