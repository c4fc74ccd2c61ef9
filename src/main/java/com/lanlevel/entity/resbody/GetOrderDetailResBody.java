/*
 * Holds an order detail in forty-seven package-private string fields with plain getters and
 * setters, so classes in the same package can also read or write the fields directly. It shares
 * most fields with GetNewSceneryOrderDetailResBody, but it has isInsurance, postMoney and
 * sINOInsPrice in place of beforeTime, commentBonus, noticeContent, openTimeDesc, sceneryTypeID,
 * sceneryTypeName and isXProduct. No toString is defined, so printing an instance gives Object's
 * class name and hash. Values are stored untouched, so empty, null or malformed text flows
 * through.
 */
package com.lanlevel.entity.resbody;

import java.io.Serializable;

/**
 * The simple name matches a class in com.lanlevel.entity.ResBody, a package that differs only in
 * letter case. No serialVersionUID is declared, so the JVM derives one from the field set, and
 * adding a field changes it.
 */
public class GetOrderDetailResBody implements Serializable {
	/**
	 * Fields have no access modifier, so any class in this package can set them without going
	 * through the setters.
	 */
	String actTimeBegin;
	String actTimeEnd;
	String address;
	String amount;
	/**
	 * The encoded image text can be long, and since no toString is defined it never appears in the
	 * default printout.
	 */
	String base64TwoCodeImg;
	String bookMan;
	String bookMobile;
	String copywriter;
	String createTime;
	/**
	 * Because the field is named getTicketMode, its getter reads getGetTicketMode, and java.beans
	 * introspection maps that to a property called getTicketMode.
	 */
	String getTicketMode;
	String idCardNo;
	/**
	 * Yes/no fields such as ifCanCancel and the is-prefixed ones are Strings whose accepted values
	 * are not defined here, so callers compare text.
	 */
	String ifCanCancel;
	String ifCanDianPing;
	String ifNeedPay;
	String introduction;
	String isActOrder;
	String isCashOrder;
	/**
	 * isInsurance, postMoney and sINOInsPrice exist only in this order class and not in
	 * GetNewSceneryOrderDetailResBody, so code moving data between the two must handle them by
	 * hand.
	 */
	String isInsurance;
	String isProcess;
	String isUp;
	String isYuyueOrder;
	String memberId;
	String orderId;
	/**
	 * orderSerialId and orderId are separate identifiers, each filled by its own setter, and
	 * neither is derived from the other.
	 */
	String orderSerialId;
	String orderStatus;
	String orderStatusDesc;
	/**
	 * payMethod, payResult, payState and paymentType are independent strings, and nothing keeps
	 * them consistent with orderStatus.
	 */
	String payMethod;
	String payResult;
	String payState;
	String paymentType;
	String platId;
	/**
	 * postMoney is text, so a value such as "10.00" has to be parsed before it can be added to
	 * amount.
	 */
	String postMoney;
	String priceId;
	/**
	 * returnCashMoney and returnCashMoneyAll are stored separately, and no total is computed from
	 * the parts here.
	 */
	String returnCashMoney;
	String returnCashMoneyAll;
	String sceneryId;
	String sceneryName;
	String sendCashTicket;
	String shortNumber;
	/**
	 * soeTravelBeginDate, soeTravelEndDate and travelDate are unrelated strings here, and no
	 * ordering or format is enforced.
	 */
	String soeTravelBeginDate;
	String soeTravelEndDate;
	String ticketTypeName;
	/**
	 * The ticket count is text, so "3" must be parsed before it is used in any calculation.
	 */
	String tickets;
	String travelDate;
	/**
	 * travelMan and travelMobile are kept apart from bookMan and bookMobile and may hold different
	 * people and numbers.
	 */
	String travelMan;
	String travelMobile;
	/**
	 * The name starts with a lowercase letter followed by capitals, and the accessor pair repeats
	 * that exact spelling.
	 */
	String sINOInsPrice;

	public String getActTimeBegin() {
		return actTimeBegin;
	}

	public void setActTimeBegin(String actTimeBegin) {
		this.actTimeBegin = actTimeBegin;
	}

	public String getActTimeEnd() {
		return actTimeEnd;
	}

	public void setActTimeEnd(String actTimeEnd) {
		this.actTimeEnd = actTimeEnd;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getBase64TwoCodeImg() {
		return base64TwoCodeImg;
	}

	public void setBase64TwoCodeImg(String base64TwoCodeImg) {
		this.base64TwoCodeImg = base64TwoCodeImg;
	}

	public String getBookMan() {
		return bookMan;
	}

	public void setBookMan(String bookMan) {
		this.bookMan = bookMan;
	}

	public String getBookMobile() {
		return bookMobile;
	}

	public void setBookMobile(String bookMobile) {
		this.bookMobile = bookMobile;
	}

	public String getCopywriter() {
		return copywriter;
	}

	public void setCopywriter(String copywriter) {
		this.copywriter = copywriter;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getGetTicketMode() {
		return getTicketMode;
	}

	public void setGetTicketMode(String getTicketMode) {
		this.getTicketMode = getTicketMode;
	}

	public String getIdCardNo() {
		return idCardNo;
	}

	public void setIdCardNo(String idCardNo) {
		this.idCardNo = idCardNo;
	}

	public String getIfCanCancel() {
		return ifCanCancel;
	}

	public void setIfCanCancel(String ifCanCancel) {
		this.ifCanCancel = ifCanCancel;
	}

	public String getIfCanDianPing() {
		return ifCanDianPing;
	}

	public void setIfCanDianPing(String ifCanDianPing) {
		this.ifCanDianPing = ifCanDianPing;
	}

	public String getIfNeedPay() {
		return ifNeedPay;
	}

	public void setIfNeedPay(String ifNeedPay) {
		this.ifNeedPay = ifNeedPay;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getIsActOrder() {
		return isActOrder;
	}

	public void setIsActOrder(String isActOrder) {
		this.isActOrder = isActOrder;
	}

	public String getIsCashOrder() {
		return isCashOrder;
	}

	public void setIsCashOrder(String isCashOrder) {
		this.isCashOrder = isCashOrder;
	}

	public String getIsInsurance() {
		return isInsurance;
	}

	public void setIsInsurance(String isInsurance) {
		this.isInsurance = isInsurance;
	}

	public String getIsProcess() {
		return isProcess;
	}

	public void setIsProcess(String isProcess) {
		this.isProcess = isProcess;
	}

	public String getIsUp() {
		return isUp;
	}

	public void setIsUp(String isUp) {
		this.isUp = isUp;
	}

	public String getIsYuyueOrder() {
		return isYuyueOrder;
	}

	public void setIsYuyueOrder(String isYuyueOrder) {
		this.isYuyueOrder = isYuyueOrder;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderSerialId() {
		return orderSerialId;
	}

	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getOrderStatusDesc() {
		return orderStatusDesc;
	}

	public void setOrderStatusDesc(String orderStatusDesc) {
		this.orderStatusDesc = orderStatusDesc;
	}

	public String getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	public String getPayResult() {
		return payResult;
	}

	public void setPayResult(String payResult) {
		this.payResult = payResult;
	}

	public String getPayState() {
		return payState;
	}

	public void setPayState(String payState) {
		this.payState = payState;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public String getPlatId() {
		return platId;
	}

	public void setPlatId(String platId) {
		this.platId = platId;
	}

	public String getPostMoney() {
		return postMoney;
	}

	public void setPostMoney(String postMoney) {
		this.postMoney = postMoney;
	}

	public String getPriceId() {
		return priceId;
	}

	public void setPriceId(String priceId) {
		this.priceId = priceId;
	}

	public String getReturnCashMoney() {
		return returnCashMoney;
	}

	public void setReturnCashMoney(String returnCashMoney) {
		this.returnCashMoney = returnCashMoney;
	}

	public String getReturnCashMoneyAll() {
		return returnCashMoneyAll;
	}

	public void setReturnCashMoneyAll(String returnCashMoneyAll) {
		this.returnCashMoneyAll = returnCashMoneyAll;
	}

	public String getSceneryId() {
		return sceneryId;
	}

	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}

	public String getSceneryName() {
		return sceneryName;
	}

	public void setSceneryName(String sceneryName) {
		this.sceneryName = sceneryName;
	}

	public String getSendCashTicket() {
		return sendCashTicket;
	}

	public void setSendCashTicket(String sendCashTicket) {
		this.sendCashTicket = sendCashTicket;
	}

	public String getShortNumber() {
		return shortNumber;
	}

	public void setShortNumber(String shortNumber) {
		this.shortNumber = shortNumber;
	}

	public String getSoeTravelBeginDate() {
		return soeTravelBeginDate;
	}

	public void setSoeTravelBeginDate(String soeTravelBeginDate) {
		this.soeTravelBeginDate = soeTravelBeginDate;
	}

	public String getSoeTravelEndDate() {
		return soeTravelEndDate;
	}

	public void setSoeTravelEndDate(String soeTravelEndDate) {
		this.soeTravelEndDate = soeTravelEndDate;
	}

	public String getTicketTypeName() {
		return ticketTypeName;
	}

	public void setTicketTypeName(String ticketTypeName) {
		this.ticketTypeName = ticketTypeName;
	}

	public String getTickets() {
		return tickets;
	}

	public void setTickets(String tickets) {
		this.tickets = tickets;
	}

	public String getTravelDate() {
		return travelDate;
	}

	public void setTravelDate(String travelDate) {
		this.travelDate = travelDate;
	}

	public String getTravelMan() {
		return travelMan;
	}

	public void setTravelMan(String travelMan) {
		this.travelMan = travelMan;
	}

	public String getTravelMobile() {
		return travelMobile;
	}

	public void setTravelMobile(String travelMobile) {
		this.travelMobile = travelMobile;
	}

	/**
	 * Introspection strips the get prefix and keeps the lowercase first letter, so bean tools see
	 * a property named sINOInsPrice.
	 */
	public String getsINOInsPrice() {
		return sINOInsPrice;
	}

	/**
	 * The argument is stored as is, so passing null clears the value.
	 */
	public void setsINOInsPrice(String sINOInsPrice) {
		this.sINOInsPrice = sINOInsPrice;
	}
}
