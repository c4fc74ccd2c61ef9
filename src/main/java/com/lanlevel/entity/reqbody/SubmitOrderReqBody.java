/*
 * Holds a member's order submission as String fields with paired accessors; the caller fills it
 * field by field and reads it back, with each setter storing its argument unchanged and no
 * validation of dates, counts or amounts. Unlike the non-member request it keys the order to a
 * memberId and has no showId, promotionId or clientIp field.
 */
package com.lanlevel.entity.reqbody;

/**
 * A member's order request (the non-member one is SceneryNoMemberSubmitOrderReqBody). amount is the
 * unit price, tickets the count, cashCoupon the cash back of all tickets; travelDate is yyyy-MM-dd.
 */
public class SubmitOrderReqBody {

	private String memberId;
	private String sceneryId;
	private String priceId;
	/**
	 * travelDate is kept as a string; nothing here parses it, so a value outside the documented
	 * pattern is stored and returned as is.
	 */
	private String travelDate;
	private String beginTime;
	private String endTime;
	/**
	 * tickets and amount are text, so a caller computing a total must parse both; for tickets "3"
	 * and amount "120" the total of 360 is not held anywhere in this object.
	 */
	private String tickets;
	private String amount;
	private String cashCoupon;
	private String bookMan;
	private String bookMobile;
	private String travelerName;
	private String travelerMobile;
	private String bookEmail;
	private String remark;
	private String iDCard;
	private String refId;
	private String pToMember;

	/*
	 * 会员ID
	 */
	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getSceneryId() {
		return sceneryId;
	}

	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}

	public String getPriceId() {
		return priceId;
	}

	public void setPriceId(String priceId) {
		this.priceId = priceId;
	}

	public String getTravelDate() {
		return travelDate;
	}

	public void setTravelDate(String travelDate) {
		this.travelDate = travelDate;
	}

	/*
	 * 场次开始时间
	 */
	public String getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getTickets() {
		return tickets;
	}

	public void setTickets(String tickets) {
		this.tickets = tickets;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getCashCoupon() {
		return cashCoupon;
	}

	public void setCashCoupon(String cashCoupon) {
		this.cashCoupon = cashCoupon;
	}

	public String getBookMan() {
		return bookMan;
	}

	public void setBookMan(String bookMan) {
		this.bookMan = bookMan;
	}

	/*
	 * 预订手机号
	 */
	public String getBookMobile() {
		return bookMobile;
	}

	/**
	 * The setter is spelled setBookmobile while the getter is getBookMobile; calls must use these
	 * exact names.
	 */
	public void setBookmobile(String bookMobile) {
		this.bookMobile = bookMobile;
	}

	public String getTravelerName() {
		return travelerName;
	}

	public void setTravelerName(String travelerName) {
		this.travelerName = travelerName;
	}

	public String getTravelerMobile() {
		return travelerMobile;
	}

	public void setTravelerMobile(String travelerMobile) {
		this.travelerMobile = travelerMobile;
	}

	public String getBookEmail() {
		return bookEmail;
	}

	public void setBookEmail(String bookEmail) {
		this.bookEmail = bookEmail;
	}

	/*
	 * name,mobile|name,mobile
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * The remark value is stored verbatim; nothing here splits it on "|" or "," or checks how many
	 * name and mobile entries it holds.
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/*
	 * 身份证
	 */
	public String getiDCard() {
		return iDCard;
	}

	public void setiDCard(String iDCard) {
		this.iDCard = iDCard;
	}

	public String getRefId() {
		return refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	public String getpToMember() {
		return pToMember;
	}

	public void setpToMember(String pToMember) {
		this.pToMember = pToMember;
	}
}
