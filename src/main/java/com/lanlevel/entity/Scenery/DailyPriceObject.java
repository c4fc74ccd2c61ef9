package com.lanlevel.entity.Scenery;

/**
 * The price of a ticket on one day.
 */
public class DailyPriceObject {

	/**
	 * Both fields are strings, so parse them before comparing days or adding prices.
	 */
	private String date;
	private String amount;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}
}
