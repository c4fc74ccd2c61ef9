package com.lanlevel.clendar;

import com.lanlevel.entity.resbody.DailyPriceObj;

import java.util.Calendar;

/** The day of a calendar cell and its price (null when the day has none). */
public class CellTag {
	/**
	 * The references are final, but the Calendar itself can still be changed through getDate.
	 */
	private final Calendar date;
	private final DailyPriceObj price;

	public CellTag(Calendar date, DailyPriceObj price) {
		this.date = date;
		this.price = price;
	}

	public Calendar getDate() {
		return date;
	}

	public DailyPriceObj getPrice() {
		return price;
	}
}
