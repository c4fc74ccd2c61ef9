/*
 * Holds one row of an order list as fifteen strings covering ids, status, dates, amounts and
 * flags. Every getter and setter copies its field unchanged with no parsing, so amounts, counts
 * and flags stay as text and callers must convert them.
 */
package com.lanlevel.entity.resbody;

/** 
* 订单列表对象
**/

public class OrderListObject {

	String createTime;
	/**
	 * Flags such as this one and isInsurance are strings, so their true and false spellings are
	 * whatever the sender used; nothing here normalises them.
	 */
	String isCashOrder;  // 是否是现金抵扣活动生成的订单
	String isInsurance;  // 是否买保险
	String orderId;  //共通订单id
	String orderSerialId;//订单流水号
	String orderStatus; //订单状态
	String orderTypeDesc;   //订单类型描述  
	String payAllAmount; //回传给共通的金额
	String returnCashMoney; //预计返现
	/**
	 * Because the field name starts with a lower-case letter followed by capitals, its accessors
	 * are getsINOInsPrice and setsINOInsPrice rather than getSINOInsPrice.
	 */
	String sINOInsPrice; //保险费用
	String sceneryId; //景点id
	String sceneryName;   //景点名称  
	String tickets;  //门票数
	/**
	 * No relation between totalAmount, payAllAmount and sINOInsPrice is computed or checked in
	 * this class.
	 */
	String totalAmount;
	String travelDate; //游玩时间
	public String getCreateTime() {
		return createTime;
	}
	public String getIsCashOrder() {
		return isCashOrder;
	}
	public String getIsInsurance() {
		return isInsurance;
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
	public String getOrderTypeDesc() {
		return orderTypeDesc;
	}
	public String getPayAllAmount() {
		return payAllAmount;
	}
	public String getReturnCashMoney() {
		return returnCashMoney;
	}
	public String getSceneryId() {
		return sceneryId;
	}
	public String getSceneryName() {
		return sceneryName;
	}
	public String getTickets() {
		return tickets;
	}
	public String getTotalAmount() {
		return totalAmount;
	}
	public String getTravelDate() {
		return travelDate;
	}
	/**
	 * Pairs with setsINOInsPrice below; both keep the field name's casing after get and set.
	 */
	public String getsINOInsPrice() {
		return sINOInsPrice;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setIsCashOrder(String isCashOrder) {
		this.isCashOrder = isCashOrder;
	}
	public void setIsInsurance(String isInsurance) {
		this.isInsurance = isInsurance;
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
	public void setOrderTypeDesc(String orderTypeDesc) {
		this.orderTypeDesc = orderTypeDesc;
	}
	public void setPayAllAmount(String payAllAmount) {
		this.payAllAmount = payAllAmount;
	}
	public void setReturnCashMoney(String returnCashMoney) {
		this.returnCashMoney = returnCashMoney;
	}
	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}
	public void setSceneryName(String sceneryName) {
		this.sceneryName = sceneryName;
	}
	public void setTickets(String tickets) {
		this.tickets = tickets;
	}
	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}
	public void setTravelDate(String travelDate) {
		this.travelDate = travelDate;
	}
	public void setsINOInsPrice(String sINOInsPrice) {
		this.sINOInsPrice = sINOInsPrice;
	}
}
