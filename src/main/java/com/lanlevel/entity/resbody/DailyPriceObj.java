/*
 * Holds one day's price entry: a date, the priceId it belongs to, an amount, a cash value and an
 * isCashOrder flag, all as Strings. Because isCashOrder is text rather than a boolean, callers
 * must compare its string value to decide the case.
 */
package com.lanlevel.entity.resbody;

import java.io.Serializable;

public class DailyPriceObj implements Serializable {

	private String amount;
	private String cash;
	private String date;
	private String isCashOrder;
	private String priceId;

	public String getAmount() {
		return amount;
	}

	public String getCash() {
		return cash;
	}

	public String getDate() {
		return date;
	}

	public String getIsCashOrder() {
		return isCashOrder;
	}

	public String getPriceId() {
		return priceId;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setCash(String cash) {
		this.cash = cash;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setIsCashOrder(String isCashOrder) {
		this.isCashOrder = isCashOrder;
	}

	public void setPriceId(String priceId) {
		this.priceId = priceId;
	}

}
