/*
 * Keeps every value as a string, including the booking limits and the flags. Callers must parse
 * the numbers and compare the flags as text, and a single getter or setter call does no checking
 * or conversion.
 */
package com.lanlevel.entity.Scenery;

import java.io.Serializable;

/**
 * 门票类型, passed to the order screen (extra "TicketObject"). tcPrice, minNum and maxNum are whole
 * numbers sent as strings; payType "0" means the ticket can be booked in the app; realName and useCard are
 * "1" when each traveller's name or an ID card is required.
 */
public class TicketObject implements Serializable {

	private String ticketTypeId;
	private String ticketTypeName;
	private String facePrice;
	private String tcPrice;
	private String ticketPriceDesc;
	/**
	 * Compare as "0".equals(payType), so a null payType from a response that lacks the field does
	 * not throw.
	 */
	private String payType;
	private String advanceDay;
	private String advanceTime;
	/**
	 * Parse minNum and maxNum before comparing. As strings, "10" sorts before "9", so a text
	 * comparison of a count against maxNum "9" gives the wrong answer.
	 */
	private String minNum;
	private String maxNum;
	/**
	 * Test the flags with "1".equals(...), so a null flag does not throw.
	 */
	private String realName;
	private String useCard;

	public String getTicketTypeId() {
		return ticketTypeId;
	}

	public void setTicketTypeId(String ticketTypeId) {
		this.ticketTypeId = ticketTypeId;
	}

	public String getTicketTypeName() {
		return ticketTypeName;
	}

	public void setTicketTypeName(String ticketTypeName) {
		this.ticketTypeName = ticketTypeName;
	}

	public String getFacePrice() {
		return facePrice;
	}

	public void setFacePrice(String facePrice) {
		this.facePrice = facePrice;
	}

	public String getTcPrice() {
		return tcPrice;
	}

	public void setTcPrice(String tcPrice) {
		this.tcPrice = tcPrice;
	}

	public String getTicketPriceDesc() {
		return ticketPriceDesc;
	}

	public void setTicketPriceDesc(String ticketPriceDesc) {
		this.ticketPriceDesc = ticketPriceDesc;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getAdvanceDay() {
		return advanceDay;
	}

	public void setAdvanceDay(String advanceDay) {
		this.advanceDay = advanceDay;
	}

	public String getAdvanceTime() {
		return advanceTime;
	}

	public void setAdvanceTime(String advanceTime) {
		this.advanceTime = advanceTime;
	}

	public String getMinNum() {
		return minNum;
	}

	public void setMinNum(String minNum) {
		this.minNum = minNum;
	}

	public String getMaxNum() {
		return maxNum;
	}

	public void setMaxNum(String maxNum) {
		this.maxNum = maxNum;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getUseCard() {
		return useCard;
	}

	public void setUseCard(String useCard) {
		this.useCard = useCard;
	}
}
