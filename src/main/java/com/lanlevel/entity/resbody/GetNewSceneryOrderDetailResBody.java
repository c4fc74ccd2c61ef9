/*
 * Holds one order's detail in fifty-one string fields, and each field has a getter and a setter
 * that store or return the reference without conversion or checks. Amounts, dates, counts and
 * yes/no flags all stay as text, so parsing and validation are left to whoever reads them.
 * beforeTime is the one field that starts non-null. toString renders most of the fields in a fixed
 * order for logging.
 */
package com.lanlevel.entity.resbody;

import java.io.Serializable;

/**
 * 新版本获取订单详情响应体
 */
public class GetNewSceneryOrderDetailResBody implements Serializable{
	/**
	 * actTimeBegin and actTimeEnd are independent strings, and nothing here checks that the begin
	 * value comes before the end value.
	 */
	private String actTimeBegin;
	private String actTimeEnd;
	private String address;
	/**
	 * The amount is text, such as "120.00", and is never parsed here, so its formatting and
	 * rounding are whatever the source sent.
	 */
	private String amount;
	/**
	 * This encoded image text can run long, and toString copies it whole into its output.
	 */
	private String base64TwoCodeImg;
	/**
	 * Because the field starts as a space and not null, a fresh instance passes null checks on
	 * this field, and its toString begins "[beforeTime= , orderId=null".
	 */
	private  String beforeTime=" ";//默认值为空格
	/**
	 * The book and travel name and mobile pairs are stored separately and may differ, and nothing
	 * copies one into the other.
	 */
	private String bookMan;
	private String bookMobile;
	private String commentBonus;
	private String copywriter;
	private String createTime;
	private String getTicketMode;
	/**
	 * The identity card number is kept in plain text, and toString prints it unchanged.
	 */
	private String idCardNo;
	/**
	 * ifCanCancel, ifNeedPay, ifCanDianPing and the is-prefixed fields are Strings, so their truth
	 * depends on comparing text whose values this class does not define.
	 */
	private String ifCanCancel;
	private String ifCanDianPing;
	private String ifNeedPay;
	private String introduction;
	private String isActOrder;
	private String isCashOrder;
	private String isProcess;
	private String isUp;
	private String isXProduct;
	private String isYuyueOrder;
	private String memberId;
	private String noticeContent;
	private String openTimeDesc;
	/**
	 * orderId and orderSerialId are two distinct identifiers, each set separately, so an order
	 * lookup has to use the one the other side expects.
	 */
	private String orderId;
	private String orderSerialId;
	private String orderStatus;
	private String orderStatusDesc;
	/**
	 * payMethod, payResult, payState and paymentType are four unrelated strings here, and nothing
	 * keeps them consistent with each other or with orderStatus.
	 */
	private String payMethod;
	private String payResult;
	private String payState;
	private String paymentType;
	private String platId;
	/**
	 * Identifiers such as priceId and sceneryId are strings, so leading zeros or non-numeric
	 * values survive unchanged.
	 */
	private String priceId;
	/**
	 * returnCashMoney and returnCashMoneyAll are set separately, and this class does not derive
	 * either one from the other.
	 */
	private String returnCashMoney;
	private String returnCashMoneyAll;
	private String sceneryId;
	private String sceneryName;
	private String sceneryTypeID;
	private String sceneryTypeName;
	private String sendCashTicket;
	private String shortNumber;
	/**
	 * soeTravelBeginDate and soeTravelEndDate sit alongside travelDate, and no rule here ties the
	 * three together.
	 */
	private String soeTravelBeginDate;
	private String soeTravelEndDate;
	private String ticketTypeName;
	/**
	 * tickets is a count kept as text, so a value such as "3" must be parsed before it can be
	 * multiplied by a price.
	 */
	private String tickets;
	private String travelDate;
	private String travelMan;
	private String travelMobile;

    public String getActTimeBegin() {
		return actTimeBegin;
	}
	public String getActTimeEnd() {
		return actTimeEnd;
	}
	public String getAddress() {
		return address;
	}
	public String getAmount() {
		return amount;
	}
	public String getBase64TwoCodeImg() {
		return base64TwoCodeImg;
	}
	public String getBeforeTime() {
		return beforeTime;
	}
	public String getBookMan() {
		return bookMan;
	}
	public String getBookMobile() {
		return bookMobile;
	}
	public String getCommentBonus() {
		return commentBonus;
	}
	public String getCopywriter() {
		return copywriter;
	}
	public String getCreateTime() {
		return createTime;
	}
	/**
	 * The get prefix appears twice because the field is named getTicketMode, so java.beans
	 * introspection sees a property called getTicketMode.
	 */
	public String getGetTicketMode() {
		return getTicketMode;
	}
	public String getIdCardNo() {
		return idCardNo;
	}
	public String getIfCanCancel() {
		return ifCanCancel;
	}
	public String getIfCanDianPing() {
		return ifCanDianPing;
	}
	public String getIfNeedPay() {
		return ifNeedPay;
	}
	public String getIntroduction() {
		return introduction;
	}
	public String getIsActOrder() {
		return isActOrder;
	}
	public String getIsCashOrder() {
		return isCashOrder;
	}
	public String getIsProcess() {
		return isProcess;
	}
	public String getIsUp() {
		return isUp;
	}
	public String getIsXProduct() {
		return isXProduct;
	}
	public String getIsYuyueOrder() {
		return isYuyueOrder;
	}
	public String getMemberId() {
		return memberId;
	}
	public String getNoticeContent() {
		return noticeContent;
	}
	public String getOpenTimeDesc() {
		return openTimeDesc;
	}
	public String getOrderId() {
		return orderId;
	}
	public String getOrderSerialId() {
		return orderSerialId;
	}
	public String getOrderStatus() {
		return orderStatus;
	}
	public String getOrderStatusDesc() {
		return orderStatusDesc;
	}
	public String getPayMethod() {
		return payMethod;
	}
	public String getPayResult() {
		return payResult;
	}
	public String getPayState() {
		return payState;
	}
	public String getPaymentType() {
		return paymentType;
	}
	public String getPlatId() {
		return platId;
	}
	public String getPriceId() {
		return priceId;
	}
	public String getReturnCashMoney() {
		return returnCashMoney;
	}
	public String getReturnCashMoneyAll() {
		return returnCashMoneyAll;
	}
	public String getSceneryId() {
		return sceneryId;
	}
	public String getSceneryName() {
		return sceneryName;
	}
	public String getSceneryTypeID() {
		return sceneryTypeID;
	}
	public String getSceneryTypeName() {
		return sceneryTypeName;
	}
	public String getSendCashTicket() {
		return sendCashTicket;
	}
	public String getShortNumber() {
		return shortNumber;
	}
	public String getSoeTravelBeginDate() {
		return soeTravelBeginDate;
	}
	public String getSoeTravelEndDate() {
		return soeTravelEndDate;
	}
	public String getTicketTypeName() {
		return ticketTypeName;
	}
	public String getTickets() {
		return tickets;
	}
	public String getTravelDate() {
		return travelDate;
	}
	public String getTravelMan() {
		return travelMan;
	}
	public String getTravelMobile() {
		return travelMobile;
	}
	public void setActTimeBegin(String actTimeBegin) {
		this.actTimeBegin = actTimeBegin;
	}
	public void setActTimeEnd(String actTimeEnd) {
		this.actTimeEnd = actTimeEnd;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setBase64TwoCodeImg(String base64TwoCodeImg) {
		this.base64TwoCodeImg = base64TwoCodeImg;
	}
	/**
	 * The argument replaces the space default as given, including null or an empty string.
	 */
	public void setBeforeTime(String beforeTime) {
		this.beforeTime = beforeTime;
	}
	public void setBookMan(String bookMan) {
		this.bookMan = bookMan;
	}
	public void setBookMobile(String bookMobile) {
		this.bookMobile = bookMobile;
	}
	public void setCommentBonus(String commentBonus) {
		this.commentBonus = commentBonus;
	}
	public void setCopywriter(String copywriter) {
		this.copywriter = copywriter;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setGetTicketMode(String getTicketMode) {
		this.getTicketMode = getTicketMode;
	}
	public void setIdCardNo(String idCardNo) {
		this.idCardNo = idCardNo;
	}
	public void setIfCanCancel(String ifCanCancel) {
		this.ifCanCancel = ifCanCancel;
	}
	public void setIfCanDianPing(String ifCanDianPing) {
		this.ifCanDianPing = ifCanDianPing;
	}
	public void setIfNeedPay(String ifNeedPay) {
		this.ifNeedPay = ifNeedPay;
	}
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
	public void setIsActOrder(String isActOrder) {
		this.isActOrder = isActOrder;
	}
	public void setIsCashOrder(String isCashOrder) {
		this.isCashOrder = isCashOrder;
	}
	public void setIsProcess(String isProcess) {
		this.isProcess = isProcess;
	}
	public void setIsUp(String isUp) {
		this.isUp = isUp;
	}
	public void setIsXProduct(String isXProduct) {
		this.isXProduct = isXProduct;
	}
	public void setIsYuyueOrder(String isYuyueOrder) {
		this.isYuyueOrder = isYuyueOrder;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setNoticeContent(String noticeContent) {
		this.noticeContent = noticeContent;
	}
	public void setOpenTimeDesc(String openTimeDesc) {
		this.openTimeDesc = openTimeDesc;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}
	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}
	public void setOrderStatusDesc(String orderStatusDesc) {
		this.orderStatusDesc = orderStatusDesc;
	}
	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}
	public void setPayResult(String payResult) {
		this.payResult = payResult;
	}
	public void setPayState(String payState) {
		this.payState = payState;
	}
	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}
	public void setPlatId(String platId) {
		this.platId = platId;
	}
	public void setPriceId(String priceId) {
		this.priceId = priceId;
	}
	public void setReturnCashMoney(String returnCashMoney) {
		this.returnCashMoney = returnCashMoney;
	}
	public void setReturnCashMoneyAll(String returnCashMoneyAll) {
		this.returnCashMoneyAll = returnCashMoneyAll;
	}
	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}
	public void setSceneryName(String sceneryName) {
		this.sceneryName = sceneryName;
	}
	public void setSceneryTypeID(String sceneryTypeID) {
		this.sceneryTypeID = sceneryTypeID;
	}
	public void setSceneryTypeName(String sceneryTypeName) {
		this.sceneryTypeName = sceneryTypeName;
	}
	public void setSendCashTicket(String sendCashTicket) {
		this.sendCashTicket = sendCashTicket;
	}
	public void setShortNumber(String shortNumber) {
		this.shortNumber = shortNumber;
	}
	public void setSoeTravelBeginDate(String soeTravelBeginDate) {
		this.soeTravelBeginDate = soeTravelBeginDate;
	}
	public void setSoeTravelEndDate(String soeTravelEndDate) {
		this.soeTravelEndDate = soeTravelEndDate;
	}
	public void setTicketTypeName(String ticketTypeName) {
		this.ticketTypeName = ticketTypeName;
	}
	public void setTickets(String tickets) {
		this.tickets = tickets;
	}
	public void setTravelDate(String travelDate) {
		this.travelDate = travelDate;
	}
	public void setTravelMan(String travelMan) {
		this.travelMan = travelMan;
	}
	public void setTravelMobile(String travelMobile) {
		this.travelMobile = travelMobile;
	}
	/**
	 * The text is built by string concatenation in its own field order, which is not the
	 * declaration order, and a null field shows as the word null. Every field except
	 * noticeContent, openTimeDesc, sceneryTypeID, sceneryTypeName and isXProduct is included, so
	 * log lines built from this method never show those five.
	 */
	@Override
	public String toString() {
		return "GetNewSceneryOrderDetailResBody [beforeTime=" + beforeTime
				+ ", orderId=" + orderId + ", orderSerialId=" + orderSerialId
				+ ", sceneryName=" + sceneryName + ", tickets=" + tickets
				+ ", ticketTypeName=" + ticketTypeName + ", amount=" + amount
				+ ", travelDate=" + travelDate + ", returnCashMoney="
				+ returnCashMoney + ", sendCashTicket=" + sendCashTicket
				+ ", getTicketMode=" + getTicketMode + ", paymentType="
				+ paymentType + ", orderStatus=" + orderStatus
				+ ", orderStatusDesc=" + orderStatusDesc + ", shortNumber="
				+ shortNumber + ", idCardNo=" + idCardNo + ", payState="
				+ payState + ", platId=" + platId + ", payMethod=" + payMethod
				+ ", payResult=" + payResult + ", createTime=" + createTime
				+ ", memberId=" + memberId + ", bookMan=" + bookMan
				+ ", sceneryId=" + sceneryId + ", priceId=" + priceId
				+ ", bookMobile=" + bookMobile + ", travelMan=" + travelMan
				+ ", travelMobile=" + travelMobile + ", address=" + address
				+ ", ifCanCancel=" + ifCanCancel + ", ifNeedPay=" + ifNeedPay
				+ ", ifCanDianPing=" + ifCanDianPing + ", isProcess="
				+ isProcess + ", commentBonus=" + commentBonus
				+ ", introduction=" + introduction + ", copywriter="
				+ copywriter + ", base64TwoCodeImg=" + base64TwoCodeImg
				+ ", isCashOrder=" + isCashOrder + ", returnCashMoneyAll="
				+ returnCashMoneyAll + ", isYuyueOrder=" + isYuyueOrder
				+ ", soeTravelBeginDate=" + soeTravelBeginDate
				+ ", soeTravelEndDate=" + soeTravelEndDate + ", isActOrder="
				+ isActOrder + ", actTimeBegin=" + actTimeBegin
				+ ", actTimeEnd=" + actTimeEnd + ", isUp=" + isUp + "]";
	}
}
