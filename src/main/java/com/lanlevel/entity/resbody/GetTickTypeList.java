/*
 * Describes one ticket type and its purchase rules. All 21 fields are Strings, covering ticket
 * limits, amounts, dates and several is-, if- and need-prefixed values, and none is parsed or
 * validated here.
 */
package com.lanlevel.entity.resbody;

import java.io.Serializable;

public class GetTickTypeList implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The fields are package-private, so same-package code can set them directly and skip the
	 * setters.
	 */
	String typeId;
	String typeName;
	String priceId;
	String priceRemark;
	/**
	 * minTicket and maxTicket are text, so nothing here guarantees that the minimum is not above
	 * the maximum. Compared as strings, "10" sorts before "2", so parse both before enforcing a
	 * range.
	 */
	String minTicket;
	String maxTicket;
	String amountAdvice;
	/**
	 * amount, amountAdvice and maxCashMoney hold amounts as strings; an unset one is null, not
	 * zero.
	 */
	String amount;
	String maxCashMoney;
	String getTicketMode;
	String isCashOrder;
	String ifTikcetOrder;
	/**
	 * Accessor names mirror the field names exactly, as in getIdentiyCard and getIfTikcetOrder, so
	 * anything that maps by property name depends on these spellings.
	 */
	String firstName;
	String secondName;
	String realName;
	String identiyCard;
	String needEmail;
	/**
	 * beginDate and endDate are unparsed text, so ordering them or checking a date against them
	 * requires parsing them first.
	 */
	String beginDate;
	String endDate;
	String isCashThree;
	String payMode;

	public String getAmount() {
		return amount;
	}

	public String getAmountAdvice() {
		return amountAdvice;
	}

	public String getBeginDate() {
		return beginDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getFirstName() {
		return firstName;
	}

	/**
	 * This is the getter for the getTicketMode field, which is why the prefix is doubled; its bean
	 * property name is getTicketMode.
	 */
	public String getGetTicketMode() {
		return getTicketMode;
	}

	public String getIdentiyCard() {
		return identiyCard;
	}

	public String getIfTikcetOrder() {
		return ifTikcetOrder;
	}

	public String getIsCashOrder() {
		return isCashOrder;
	}

	public String getIsCashThree() {
		return isCashThree;
	}

	public String getMaxCashMoney() {
		return maxCashMoney;
	}

	public String getMaxTicket() {
		return maxTicket;
	}

	public String getMinTicket() {
		return minTicket;
	}

	public String getNeedEmail() {
		return needEmail;
	}

	public String getPayMode() {
		return payMode;
	}

	public String getPriceId() {
		return priceId;
	}

	public String getPriceRemark() {
		return priceRemark;
	}

	public String getRealName() {
		return realName;
	}

	public String getSecondName() {
		return secondName;
	}

	public String getTypeId() {
		return typeId;
	}

	public String getTypeName() {
		return typeName;
	}

	/**
	 * Setters overwrite without checks, and passing null clears a value.
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setAmountAdvice(String amountAdvice) {
		this.amountAdvice = amountAdvice;
	}

	public void setBeginDate(String beginDate) {
		this.beginDate = beginDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setGetTicketMode(String getTicketMode) {
		this.getTicketMode = getTicketMode;
	}

	public void setIdentiyCard(String identiyCard) {
		this.identiyCard = identiyCard;
	}

	public void setIfTikcetOrder(String ifTikcetOrder) {
		this.ifTikcetOrder = ifTikcetOrder;
	}

	public void setIsCashOrder(String isCashOrder) {
		this.isCashOrder = isCashOrder;
	}

	public void setIsCashThree(String isCashThree) {
		this.isCashThree = isCashThree;
	}

	public void setMaxCashMoney(String maxCashMoney) {
		this.maxCashMoney = maxCashMoney;
	}

	public void setMaxTicket(String maxTicket) {
		this.maxTicket = maxTicket;
	}

	public void setMinTicket(String minTicket) {
		this.minTicket = minTicket;
	}

	public void setNeedEmail(String needEmail) {
		this.needEmail = needEmail;
	}

	public void setPayMode(String payMode) {
		this.payMode = payMode;
	}

	public void setPriceId(String priceId) {
		this.priceId = priceId;
	}

	public void setPriceRemark(String priceRemark) {
		this.priceRemark = priceRemark;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public void setSecondName(String secondName) {
		this.secondName = secondName;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

}
